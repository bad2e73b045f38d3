package quataRel.documentAssFlash.editorUi;

import okhttp3.Call;

import java.util.Iterator;
import java.util.Map;

class CacheEntriesDispatcher implements Runnable {
    final boolPix cache;

    CacheEntriesDispatcher(boolPix entryCache) {
        this.cache = entryCache;
    }

    @Override
    public void run() {
        Iterator<? extends Map.Entry<?, ?>> it = cache.calls.entrySet().iterator();
        while (it.hasNext()) {
            Call entry = (Call) it.next().getValue();
            if (entry != null) {
                entry.cancel();
            }
        }
    }
}
