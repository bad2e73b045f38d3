package ralriMex.cuPopDatabase.resSt;

class ShutdownTask implements Runnable {
    @Override
    public void run() {
        ScoreStore store = EventBus.scoreStore;
        if (store != null) {
            store.resetAll();
        }
        TagTemplate.deactivateAll();
    }
}
