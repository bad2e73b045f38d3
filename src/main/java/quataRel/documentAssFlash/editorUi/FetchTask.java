package quataRel.documentAssFlash.editorUi;

class FetchTask implements Runnable {
    final concurrentPersistence persistence;
    FetchTask(concurrentPersistence persistence) { this.persistence = persistence; }
    @Override public void run() { persistence.handler.fetch(); }
}
