package platform.support.editorUi;

import ralriMex.cuPopDatabase.pmbruhg.config.ConfigFacade;

/** The app's key-value store (the rankings' saved weights): the config store, under another name. */
public class ValueStore {
    public static void putString(String key, String value) {
        ConfigFacade.putString(key, value);
    }
}
