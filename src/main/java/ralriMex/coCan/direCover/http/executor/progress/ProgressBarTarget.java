/*
 * Pushes progress values into a ProgressBar held by the ViewTarget base, which decides whether
 * painting may happen at all.
 */
package ralriMex.coCan.direCover.http.executor.progress;

import android.view.View;
import android.widget.ProgressBar;

/**
 * The {@link android.widget.ProgressBar} implemented {@link ProgressTarget}.
 */
public class ProgressBarTarget extends ViewTarget {

    public ProgressBarTarget(ProgressBar progressBar) {
        super(progressBar);
    }

    @Override
    public void applyProgressTo(int progress, View v) {
        // The cast holds because the only constructor accepts a ProgressBar.
        ProgressBar bar = (ProgressBar) v;
        bar.setProgress(progress);
        bar.invalidate();
    }

}
