// Stand-in for androidx.appcompat's AppCompatTextView (androidx.appcompat:appcompat). The real class reads
// appcompat's own resources (androidx.appcompat.R), which can't be built here; the app uses only TextView's
// members through it, so this is a plain TextView under that name.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppCompatTextView extends TextView {

    public AppCompatTextView(Context context) {
        this(context, null);
    }

    public AppCompatTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
