package ralriMex.coCan.direCover;

/**
 * {@link instPlatform#postMessage(String, String, int)} on the engine's side: hands the values to the engine.
 */
class StringPairIntMessageTask implements Runnable {
    final String first;
    final String second;
    final int state;

    StringPairIntMessageTask(String first, String second, int state) {
        this.first = first;
        this.second = second;
        this.state = state;
    }

    @Override
    public void run() {
        instPlatform.incrementAssignHeader(first, second, state);
    }
}
