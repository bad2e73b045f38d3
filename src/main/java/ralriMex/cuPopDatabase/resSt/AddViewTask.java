package ralriMex.cuPopDatabase.resSt;

import android.view.View;
import android.view.ViewGroup;

class AddViewTask implements Runnable {
    final ViewGroup parent; final View child;
    AddViewTask(ViewGroup p, View c) { this.parent = p; this.child = c; }
    @Override
    public void run() { if (parent != null && child != null && child.getParent() == null) { parent.addView(child); } }
}
