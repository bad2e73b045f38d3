package quataRel.documentAssFlash.editorUi;

import android.app.Activity;

import ralriMex.cuPopDatabase.activity.ActivityStack;

/**
 * The engine's static helper: the activity the game currently runs in is the top of the app's
 * activity stack.
 */
public class robuAss {

    public static Activity getCurrentActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }
}
