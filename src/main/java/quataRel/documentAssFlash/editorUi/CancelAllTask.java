/*
 * Walks the downloader's map of calls and cancels each non-null call. The entries stay in the map,
 * because the iterator only reads them.
 */
package quataRel.documentAssFlash.editorUi;

import okhttp3.Call;

import java.util.Iterator;
import java.util.Map;

class CancelAllTask implements Runnable {
    final boolPix downloader;

    CancelAllTask(boolPix downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        Iterator<? extends Map.Entry<?, ?>> it = downloader.calls.entrySet().iterator();
        while (it.hasNext()) {
            Call call = (Call) it.next().getValue();
            if (call != null) {
                call.cancel();
            }
        }
    }
}
