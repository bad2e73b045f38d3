package ralriMex.coCan.direCover;

/**
 * {@link instPlatform#postMessage(String, String)} on the engine's side: hands both values to the engine.
 */
class StringPairMessageTask implements Runnable {
    final String first;
    final String second;

    StringPairMessageTask(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        instPlatform.signatureEqualityDisk(first, second);
    }
}
