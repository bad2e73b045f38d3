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
    final String cacheDir;
    final boolPix owner;
    final String[] headers;
    final int requestId;
    String host = null;
    String cacheKey = null;
    File cacheFile = null;
    File cacheDirFile = null;
    long existingLength = 0;

    DownloadTask(String cacheDir, String url, boolPix owner, String[] headers, int requestId) {
        this.cacheDir = cacheDir; this.url = url; this.owner = owner;
        this.headers = headers; this.requestId = requestId;
    }

    @Override public void run() {
        Call res = null;
        boolean canRequest = true;
        if (cacheDir.length() > 0) {
            canRequest = false;
            // any failed check leaves res null, which is reported below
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
                cacheFile = new File(cacheDir + owner.tempSuffix);
                if (cacheFile.isDirectory()) {
                    break prepare;
                }
                File p = cacheFile.getParentFile();
                if (!p.isDirectory() && !p.mkdirs()) {
                    break prepare;
                }
                cacheDirFile = new File(cacheDir);
                if (cacheDirFile.isDirectory()) {
                    break prepare;
                }
                long cachedLen = cacheFile.length();
                cacheKey = host.startsWith(CipherHelper.decodeWithSeedAndKey(new byte[]{}, (byte) 38, new byte[]{})) ? host.substring(4) : host;
                if (cachedLen > 0) {
                    // keep the partial file only for hosts known to report a length, else empty it
                    if (boolPix.hostResumable.containsKey(cacheKey) && boolPix.hostResumable.get(cacheKey)) {
                        existingLength = cachedLen;
                    } else {
                        try { PrintWriter pw = new PrintWriter(cacheFile); pw.print(""); pw.close(); } catch (FileNotFoundException e) {}
                    }
                }
                canRequest = true;
            }
        }
        if (canRequest) {
            Request.Builder builder = new Request.Builder().url(url);
            // headers come as name/value pairs
            for (int i = 0; i < headers.length / 2; i++)
                builder.addHeader(headers[2 * i], headers[i * 2 + 1]);
            String rangeName = CipherHelper.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) 38);
            if (existingLength > 0 && !rangeName.isEmpty()) builder.addHeader(rangeName, CipherHelper.decodeWithSeedAndKey(new byte[]{}, (byte) 38, new byte[]{}) + existingLength + CipherHelper.decodeWithSeed((byte) 38, new byte[]{}, new byte[]{}));
            Request request = builder.build(); res = owner.client.newCall(request); res.enqueue(new DownloadCallback(this));
        }
        if (res == null) {
            String ef = CipherHelper.decodeWithSeed((byte) 38, new byte[]{}, new byte[]{}) + url;
            robuAss.runOnUiThread(new DownloadFailedTask(this, ef));
        } else { owner.calls.put(requestId, res); }
    }
}
