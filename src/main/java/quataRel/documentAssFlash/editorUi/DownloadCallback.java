/*
 * Streams one HTTP response to the task's owner, reporting each chunk through onProgress and the
 * result through onComplete. Statuses outside 200–206 report code -2. With no target path the body
 * is gathered in memory and passed to onComplete. Otherwise it is written to the partial file,
 * which is then renamed onto the target, replacing an existing non-directory file. The first
 * response from each host records in a shared map whether that host reported a body length.
 */
package quataRel.documentAssFlash.editorUi;

import app.build.CipherHelper;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class DownloadCallback implements Callback {
    final DownloadTask task;
    DownloadCallback(DownloadTask task) { this.task = task; }

    @Override
    public void onFailure(Call call, IOException e) {
        // Network failures report status 0, the same code as success, with the exception text as
        // the error string.
        task.owner.onComplete(task.requestId, 0, e.toString(), null);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        byte[] buffer = new byte[4096]; int read;
        InputStream is = null; FileOutputStream fos = null;
        try {
            if (response.code() < 200
                    || response.code() > 206) {
                task.owner.onComplete(task.requestId, -2, response.message(), null); return;
            }
            // For a 206 response counting starts at the bytes already on disk, e.g. 1000 existing
            // bytes plus a 500-byte chunk reports 1500 downloaded.
            long contentLength = response.body().contentLength(); long downloaded = response.code() == 206 ? task.existingLength : 0;
            // remember per host whether a length was reported
            if (task.targetPath.length() > 0 && !boolPix.hostResumable.containsKey(task.hostKey)) {
                if (contentLength > 0) boolPix.hostResumable.put(task.hostKey, true);
                else boolPix.hostResumable.put(task.hostKey, false);
            }
            is = response.body().byteStream();
            if (task.targetPath.length() <= 0) {
                // OkHttp gives -1 when the length is unknown, so the buffer is presized only for a
                // known length and otherwise starts at 4096.
                ByteArrayOutputStream baos = contentLength > 0 ? new ByteArrayOutputStream((int) contentLength) : new ByteArrayOutputStream(4096);
                while ((read = is.read(buffer)) != -1) {
                    downloaded += read; baos.write(buffer, 0, read);
                    task.owner.onProgress(task.requestId, read, downloaded, contentLength);
                }
                task.owner.onComplete(task.requestId, 0, null, baos.toByteArray());
                task.owner.notifyFinished();
            } else {
                // Appends only when resuming with a 206; a full 200 response truncates any
                // leftover partial data.
                fos = task.existingLength > 0 && response.code() == 206 ? new FileOutputStream(task.partialFile, true) : new FileOutputStream(task.partialFile, false);
                while ((read = is.read(buffer)) != -1) {
                    downloaded += read; fos.write(buffer, 0, read);
                    task.owner.onProgress(task.requestId, read, downloaded, contentLength);
                }
                fos.flush();
                // move the finished partial file to its target
                String err = null;
                if (task.targetFile.exists()) {
                    if (!task.targetFile.isDirectory()) { if (!task.targetFile.delete()) err = CipherHelper.decodeWithSeed((byte) -25, new byte[]{}, new byte[]{}) + task.targetFile.getAbsolutePath(); else task.partialFile.renameTo(task.targetFile); }
                } else task.partialFile.renameTo(task.targetFile);
                // notifyFinished is called only on success; a failed delete reports the error
                // without it.
                if (err == null) { task.owner.onComplete(task.requestId, 0, null, null); task.owner.notifyFinished(); } else task.owner.onComplete(task.requestId, 0, err, null);
            }
        } catch (IOException e) { LogHelper.logWarn(boolPix.TAG, e.getMessage()); task.owner.onComplete(task.requestId, 0, e.toString(), null); }
        finally { try { try { if (is != null) is.close(); } finally { if (fos != null) fos.close(); } } catch (IOException e) { LogHelper.logWarn(CipherHelper.decodeWithSeedAndKey(new byte[]{}, (byte) -25, new byte[]{}), e.toString()); } }
    }
}
