package quataRel.documentAssFlash.editorUi;

class DelayedEncapsulationCall implements Runnable {
    final CommandDispatcher host;
    final String text;

    DelayedEncapsulationCall(CommandDispatcher dispatcher, String value) {
        this.host = dispatcher;
        this.text = value;
    }

    @Override
    public void run() {
        CommandDispatcher.dispatchEncapsulation(text);
    }
}
