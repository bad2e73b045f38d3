/*
 * Adds child to parent only when both are non-null and child has no parent yet, so running it
 * again never attaches the child twice.
 */
package ralriMex.cuPopDatabase.resSt;

import android.view.View;
import android.view.ViewGroup;

class ViewAttacher implements Runnable {
    final View child;
    final ViewGroup parent;

    ViewAttacher(ViewGroup viewGroup, View view) {
        this.parent = viewGroup;
        this.child = view;
    }

    @Override
    public void run() {
        if (parent != null && child != null && child.getParent() == null) {
            parent.addView(child);
        }
    }
}
