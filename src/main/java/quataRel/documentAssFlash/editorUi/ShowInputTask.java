/*
 * Keeps the input bar's open parameters until the task runs on the UI thread, then passes them on
 * unchanged.
 */
package quataRel.documentAssFlash.editorUi;

/** Opens the input bar on the UI thread. */
class ShowInputTask implements Runnable {
    final String hint;
    final int lines;
    final boolean singleLine;
    final boolean selectText;
    final String colorStr;
    final String bgColorStr;

    ShowInputTask(String hint, int lines, boolean singleLine, boolean selectText, String colorStr, String bgColorStr) {
        this.hint = hint;
        this.lines = lines;
        this.singleLine = singleLine;
        this.selectText = selectText;
        this.colorStr = colorStr;
        this.bgColorStr = bgColorStr;
    }

    @Override
    public void run() {
        // InputBarController.instance is read only when the task runs, so the bar must exist by
        // then.
        InputBarController.instance.showInput(hint, lines, singleLine, selectText, colorStr, bgColorStr);
    }
}
