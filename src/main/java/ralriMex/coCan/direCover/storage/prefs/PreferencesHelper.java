/*
 * Opens the named SharedPreferences file for the context in private mode, so only the calling app
 * can read or write it.
 */
package ralriMex.coCan.direCover.storage.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

public class PreferencesHelper {
	
	public static SharedPreferences getPreferences(@NonNull Context context, String name) {
		return context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}
}
