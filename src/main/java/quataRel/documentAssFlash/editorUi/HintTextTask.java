/*
 * Sets the hint text of the editor registered under a view id, skipping ids that have no editor.
 */
package quataRel.documentAssFlash.editorUi;

import android.widget.TextView;

class HintTextTask implements Runnable {
    final int viewId; final String text;
    HintTextTask(int viewId, String text) { this.viewId=viewId; this.text=text; }
    @Override public void run() { TextView tv = EditorHub.editors.get(viewId); if (tv!=null) tv.setHint(text); }
}
