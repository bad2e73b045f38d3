/*
 * Holds a view weakly and forwards progress to a subclass's applyProgressTo, but only on the main
 * thread and only while the view still exists.
 */
package ralriMex.coCan.direCover.http.executor.progress;

import android.os.Looper;
import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * The {@link View} implemented {@link ProgressTarget}.
 */
public abstract class ViewTarget implements ProgressTarget {

    /**
     * Weak so a pending progress update does not keep a discarded view in memory; every accessor
     * must handle a null result.
     */
    protected Reference<View> view;

    public ViewTarget(View view) {
        this.view = new WeakReference<View>(view);
    }

    public abstract void applyProgressTo(int progress, View v);

    @Override
    public boolean applyProgress(int progress) {
        boolean painted = false;

        // Off the main looper nothing is painted and false is returned, so callers must deliver
        // progress from the UI thread.
        if(Looper.myLooper() == Looper.getMainLooper()){
            View viewTarget = view.get();

            if (viewTarget != null) {
                painted = true;

                // Set the progress
                applyProgressTo(progress, viewTarget);
            }
        }

        return painted;
    }

    @Override
    public int getViewHash() {
        View viewTarget = view.get();

        if (viewTarget == null) {
            // Once the view is collected, falls back to this target's own hash instead of failing.
            return super.hashCode();
        } else {
            return viewTarget.hashCode();
        }
    }

    @Override
    public View getView() {
        return view.get();
    }

    @Override
    public boolean isCleared() {
        return view.get() == null;
    }

    @Override
    public void setVisibility(int visibility) {
        View viewTarget = view.get();
        if (viewTarget != null) {
            viewTarget.setVisibility(visibility);
        }
    }

}
