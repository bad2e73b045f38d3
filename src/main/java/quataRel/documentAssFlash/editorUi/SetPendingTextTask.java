/*
 * Hands typed text to the engine through the forwarder's host once the task runs.
 */
package quataRel.documentAssFlash.editorUi;

class SetPendingTextTask implements Runnable {
    final String text;
    final InputForwarder forwarder;

    SetPendingTextTask(InputForwarder forwarder, String text) {
        this.forwarder = forwarder;
        this.text = text;
    }

    @Override
    public void run() {
        forwarder.host.setPendingText(text);
    }
}
