/*
 * On click, posts the input view's current text through the controller, then hides the input
 * unless the controller's keepOpen flag is set.
 */
package quataRel.documentAssFlash.editorUi;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final InputBarController controller;
    SubmitClickListener(InputBarController controller) { this.controller = controller; }
    @Override public void onClick(View v) {
        controller.postInputText(controller.inputView.getText().toString());
        if (!controller.keepOpen) { controller.hideInputInternal(); }
    }
}
