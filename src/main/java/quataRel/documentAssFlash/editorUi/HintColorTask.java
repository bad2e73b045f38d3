/*
 * Applies an ARGB hint text color to the editor registered under a view id, doing nothing when
 * none is registered; components are expected in 0–255.
 */
package quataRel.documentAssFlash.editorUi;

import android.graphics.Color;
import android.widget.TextView;

class HintColorTask implements Runnable {
    final int viewId; final int alpha, red, green, blue;
    HintColorTask(int viewId, int a, int r, int g, int b) { this.viewId=viewId; this.alpha=a; this.red=r; this.green=g; this.blue=b; }
    @Override public void run() { TextView tv = EditorHub.editors.get(viewId); if (tv != null) tv.setHintTextColor(Color.argb(alpha, red, green, blue)); }
}
