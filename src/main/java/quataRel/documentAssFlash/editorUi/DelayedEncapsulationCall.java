package quataRel.documentAssFlash.editorUi;

class DelayedEncapsulationCall implements Runnable {
    final InputBarController host;
    final String text;

    DelayedEncapsulationCall(InputBarController dispatcher, String value) {
        this.host = dispatcher;
        this.text = value;
    }

    @Override
    public void run() {
        InputBarController.encapsulationFoOverload(text);
    }
}
