/*
 * Holds one View and resizes it through its layout params. Each setter does nothing until setView
 * supplies a non-null view, and each calls requestLayout so the new size takes effect.
 */
package ralriMex.coCan.direCover.imageview;

import android.view.View;

public class ViewSizer {
    private View view;

    public void setView(View view) {
        this.view = view;
    }

    public void setHeight(int height) {
        if (this.view != null) {
            this.view.getLayoutParams().height = height;
            this.view.requestLayout();
        }
    }

    public void setWidth(int width) {
        if (this.view != null) {
            this.view.getLayoutParams().width = width;
            this.view.requestLayout();
        }

    }
}
