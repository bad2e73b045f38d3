package ralriMex.coCan.direCover;

/**
 * Run on the UI thread by {@link instPlatform#frameworkEquaId}. Nothing in the project says what the
 * UI side does with the id; the answer the engine gets is the check in frameworkEquaId itself.
 */
class FrameworkIdTask implements Runnable {
    final String id;

    FrameworkIdTask(String id) {
        this.id = id;
    }

    @Override
    public void run() {
    }
}
