/*
 * Forwards content description and tooltip text to a SupportMenuItem and returns the MenuItem that
 * the call gives back, which allows chained calls.
 */
package app.menu;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.internal.view.SupportMenuItem;

public final class MenuItemUtils {
    @NonNull
    public static MenuItem setContentDescription(SupportMenuItem item, @Nullable CharSequence contentDescription) {
        return item.setContentDescription(contentDescription);
    }

    @NonNull
    public static MenuItem setTooltipText(SupportMenuItem item, @Nullable CharSequence tooltipText) {
        return item.setTooltipText(tooltipText);
    }
}
