/*
 * Prepares and enqueues one download on the owner's HTTP client. For a file target it checks the
 * URL host and the partial and target paths, creates parent directories, and decides whether to
 * resume: a non-empty partial file is kept only if its host was earlier recorded as reporting a
 * length, otherwise it is emptied. The enqueued call is stored under its request id; if
 * preparation fails, an error is posted to the UI thread instead.
 */
package quataRel.documentAssFlash.editorUi;

import app.build.CipherHelper;

import okhttp3.Call;
import okhttp3.Request;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.net.URI;
import java.net.URISyntaxException;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class DownloadTask implements Runnable {
    final String url;
    final String targetPath;
    final boolPix owner;
    final String[] headers;
    final int requestId;
    String host = null;
    String hostKey = null;
    File partialFile = null;
    File targetFile = null;
    /**
     * Bytes already in the partial file that the request resumes from; stays 0 for in-memory
     * downloads and fresh starts.
     */
    long existingLength = 0;

    DownloadTask(String targetPath, String url, boolPix owner, String[] headers, int requestId) {
        this.targetPath = targetPath; this.url = url; this.owner = owner;
        this.headers = headers; this.requestId = requestId;
    }

    @Override public void run() {
        Call call = null;
        boolean canRequest = true;
        if (targetPath.length() > 0) {
            // Set back to true only at the end of the labeled block, so every early break skips
            // building the request.
            canRequest = false;
            // any failed check leaves call null, which is reported below
            prepare: {
                try {
                    URI uri = new URI(url);
                    host = uri.getHost();
                } catch (URISyntaxException e) {
                    LogHelper.logWarn(boolPix.TAG, e.getMessage());
                    break prepare;
                } catch (NullPointerException e) {
                    LogHelper.logWarn(boolPix.TAG, e.getMessage());
                    break prepare;
                }
                partialFile = new File(targetPath + owner.tempSuffix);
                if (partialFile.isDirectory()) {
                    break prepare;
                }
                File parent = partialFile.getParentFile();
                if (!parent.isDirectory() && !parent.mkdirs()) {
                    break prepare;
                }
                targetFile = new File(targetPath);
                if (targetFile.isDirectory()) {
                    break prepare;
                }
                long partialLength = partialFile.length();
                // Strips a four-character prefix when the host starts with it, so both forms share
                // one hostResumable entry.
                hostKey = host.startsWith(CipherHelper.decodeWithSeedAndKey(new byte[]{}, (byte) 38, new byte[]{})) ? host.substring(4) : host;
                if (partialLength > 0) {
                    // keep the partial file only for hosts known to report a length, else empty it
                    if (boolPix.hostResumable.containsKey(hostKey) && boolPix.hostResumable.get(hostKey)) {
                        existingLength = partialLength;
                    } else {
                        try { PrintWriter pw = new PrintWriter(partialFile); pw.print(""); pw.close(); } catch (FileNotFoundException e) {}
                    }
                }
                canRequest = true;
            }
        }
        if (canRequest) {
            // headers.length / 2 drops an odd last entry, e.g. five strings give two headers.
            Request.Builder builder = new Request.Builder().url(url);
            // headers come as name/value pairs
            for (int i = 0; i < headers.length / 2; i++)
                builder.addHeader(headers[2 * i], headers[i * 2 + 1]);
            String rangeName = CipherHelper.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 38);
            // The offset header is added only when a non-empty partial file was kept.
            if (existingLength > 0 && !rangeName.isEmpty()) builder.addHeader(rangeName, CipherHelper.decodeWithSeedAndKey(new byte[]{}, (byte) 38, new byte[]{}) + existingLength + CipherHelper.decodeWithSeed((byte) 38, new byte[]{}, new byte[]{}));
            Request request = builder.build(); call = owner.client.newCall(request); call.enqueue(new DownloadCallback(this));
        }
        if (call == null) {
            String error = CipherHelper.decodeWithSeed((byte) 38, new byte[]{}, new byte[]{}) + url;
            robuAss.runOnUiThread(new DownloadFailedTask(this, error));
        } else { owner.calls.put(requestId, call); }
    }
}
