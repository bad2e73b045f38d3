/*
 * Hands the input bar's text to the engine through a static controller call when the task runs.
 */
package quataRel.documentAssFlash.editorUi;

class SubmitTextTask implements Runnable {
    final InputBarController controller;
    final String text;

    SubmitTextTask(InputBarController controller, String text) {
        this.controller = controller;
        this.text = text;
    }

    @Override
    public void run() {
        InputBarController.encapsulationFoOverload(text);
    }
}
