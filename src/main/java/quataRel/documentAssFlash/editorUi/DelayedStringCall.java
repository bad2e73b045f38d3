package quataRel.documentAssFlash.editorUi;

class DelayedStringCall implements Runnable {
    final String text;
    final InputForwarder persistence;

    DelayedStringCall(InputForwarder persistence, String text) {
        this.persistence = persistence;
        this.text = text;
    }

    @Override
    public void run() {
        persistence.host.setPendingText(text);
    }
}
