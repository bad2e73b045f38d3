/*
 * Handler that turns numbered messages into PlayerManager calls on the handler's thread. The
 * manager is held only through a weak reference, so the handler does not keep it reachable. Every
 * call gets message.arg1 as its first argument; arg2 carries a second number or a flag, and obj
 * carries a Rect where geometry is needed.
 */
package quataRel.documentAssFlash.editorUi;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

class WeakMessageHandler extends Handler {
    WeakReference<PlayerManager> target;

    WeakMessageHandler(PlayerManager manager) {
        target = new WeakReference<PlayerManager>(manager);
    }

    // Routes each message code to the matching player manager call.
    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                target.get().addPlayerView(message.arg1);
                break;
            case 1:
                target.get().removePlayer(message.arg1);
                break;
            case 2:
                target.get().dispatchStringCommand(message.arg1, message.arg2, (String) message.obj);
                break;
            case 3:
                PlayerManager manager3 = target.get();
                Rect rect3 = (Rect) message.obj;
                // Code 3 passes all four Rect edges in the order left, top, right, bottom.
                manager3.setPlayerRect(message.arg1, rect3.left, rect3.top, rect3.right, rect3.bottom);
                break;
            case 4:
                target.get().startPlayer(message.arg1);
                break;
            case 5:
                target.get().pausePlayer(message.arg1);
                break;
            case 6:
                target.get().releasePlayer(message.arg1);
                break;
            case 7:
                target.get().clearPlayer(message.arg1);
                break;
            case 8:
                target.get().seekPlayer(message.arg1, message.arg2);
                break;
            case 9:
                PlayerManager manager4 = target.get();
                // Flag messages treat an arg2 of 1 as true and any other value as false; codes 11
                // and 12 follow the same rule.
                if (message.arg2 == 1) {
                    manager4.setPlayerVisible(message.arg1, true);
                } else {
                    manager4.setPlayerVisible(message.arg1, false);
                }
                break;
            case 10:
                target.get().stopPlayer(message.arg1);
                break;
            case 11:
                PlayerManager manager1 = target.get();
                if (message.arg2 == 1) {
                    manager1.setPlayerEnabled(message.arg1, true);
                } else {
                    manager1.setPlayerEnabled(message.arg1, false);
                }
                break;
            case 12:
                PlayerManager manager2 = target.get();
                Rect rect2 = (Rect) message.obj;
                if (message.arg2 == 1) {
                    // Code 12 uses only the Rect's right and bottom edges.
                    manager2.setPlayerLayout(message.arg1, true, rect2.right, rect2.bottom);
                } else {
                    manager2.setPlayerLayout(message.arg1, false, rect2.right, rect2.bottom);
                }
                break;
            // Code 1000 ignores arg1 and acts on all players at once.
            case 1000:
                target.get().removeAllPlayers();
                break;
        }
        // Reached after every message, including codes with no case, which make no manager call.
        super.handleMessage(message);
    }
}
