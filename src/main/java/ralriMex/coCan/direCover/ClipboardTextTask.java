package ralriMex.coCan.direCover;

/**
 * Hands the clipboard text read by {@link ReadClipboardTask} to the engine, on the engine's side.
 */
class ClipboardTextTask implements Runnable {
    final ReadClipboardTask owner;
    final String text;

    ClipboardTextTask(ReadClipboardTask owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void run() {
        instPlatform.sendClipboardText(text);
    }
}
