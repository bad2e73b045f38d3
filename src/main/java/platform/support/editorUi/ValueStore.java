package platform.support.editorUi;

import android.content.Context;

import quataRel.documentAssFlash.editorUi.robuAss;

/** The app's plain key-value store (the rankings' saved weights), in the app's shared preferences. */
public class ValueStore {
    static final String FILE = "value_store";

    public static void putString(String key, String value) {
        Context context = robuAss.getContext();
        if (context != null) {
            context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }
}
