/*
 * Attaches a child view to a parent when run, skipping nulls and children that already have a
 * parent, which addView would reject.
 */
package ralriMex.cuPopDatabase.resSt;

import android.view.View;
import android.view.ViewGroup;

class AddViewTask implements Runnable {
    final ViewGroup parent; final View child;
    AddViewTask(ViewGroup parent, View child) { this.parent = parent; this.child = child; }
    @Override
    public void run() { if (parent != null && child != null && child.getParent() == null) { parent.addView(child); } }
}
