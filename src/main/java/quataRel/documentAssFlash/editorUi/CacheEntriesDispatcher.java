package quataRel.documentAssFlash.editorUi;

import quataRel.documentAssFlash.http.CachedResource;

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
            CachedResource entry = (CachedResource) it.next().getValue();
            if (entry != null) {
                entry.flush();
            }
        }
    }
}
