/*
 * Contract for a view that shows progress and may be cleared or hidden.
 */
package ralriMex.coCan.direCover.http.executor.progress;

import android.view.View;

public interface ProgressTarget {

    boolean applyProgress(int progress);

    View getView();

    int getViewHash();

    boolean isCleared();

    void setVisibility(int visibility);

}
