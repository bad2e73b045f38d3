package quataRel.documentAssFlash.editorUi;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {
    final InputBarController panel;
    SubmitClickListener(InputBarController panel) { this.panel = panel; }
    @Override public void onClick(View v) {
        panel.postInputText(panel.inputView.getText().toString());
        if (!panel.keepOpen) { panel.hideInputInternal(); }
    }
}
