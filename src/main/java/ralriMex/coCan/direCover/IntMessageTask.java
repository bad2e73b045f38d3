package ralriMex.coCan.direCover;

/**
 * {@link instPlatform#postMessage(String, int)} on the engine's side: hands the message to the engine.
 */
class IntMessageTask implements Runnable {
    final String content;
    final int type;

    IntMessageTask(String content, int type) {
        this.content = content;
        this.type = type;
    }

    @Override
    public void run() {
        instPlatform.infiniteProcedureLi(content, type);
    }
}
