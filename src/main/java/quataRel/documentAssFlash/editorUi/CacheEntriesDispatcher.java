package quataRel.documentAssFlash.editorUi;

import app.platform.cache.CachedResource;

import java.util.Iterator;
import java.util.Map;

class CacheEntriesDispatcher implements Runnable {
    final EntryCache cache;

    CacheEntriesDispatcher(EntryCache entryCache) {
        this.cache = entryCache;
    }

    @Override
    public void run() {
        Iterator<? extends Map.Entry<?, ?>> it = cache.entries.entrySet().iterator();
        while (it.hasNext()) {
            CachedResource entry = (CachedResource) it.next().getValue();
            if (entry != null) {
                entry.flush();
            }
        }
    }
}
