/*
 * Shows the host's popup window centred in the anchor view's window, but only if the host is still
 * marked visible when this runs. Otherwise it only logs.
 */
package ralriMex.coCan.direCover.imageview;

import cipher.SeedCipher;

import android.view.Gravity;
import android.view.View;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ShowPopupTask implements Runnable {

    final LoadingPopup host;
    final View anchor;

    ShowPopupTask(LoadingPopup loadingPopup, View view) {
        host = loadingPopup;
        anchor = view;
    }

    public void run() {
        // Visibility is checked at run time, so hiding the host after this task is posted but
        // before it runs prevents the popup from showing.
        if (host.visible) {
            LogHelper.logWarn(SeedCipher.decodeWithKeySeed(new byte[] {
                
            }, new byte[] {
                
            }, (byte) -109), SeedCipher.decodeWithKeySeed(new byte[] {
                
            }, new byte[] {
                
            }, (byte) -109));
            // The anchor supplies only the window token; Gravity.CENTER with zero offsets centres
            // the popup.
            host.popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
            return;
        }
        LogHelper.logWarn(SeedCipher.decodeWithKeySeed(new byte[] {
            
        }, new byte[] {
            
        }, (byte) -109), SeedCipher.decodeWithSeed((byte) -109, new byte[] {
            
        }, new byte[] {
            
        }));
    }
}
