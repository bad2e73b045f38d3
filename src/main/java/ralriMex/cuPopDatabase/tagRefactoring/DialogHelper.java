/*
 * Shows a confirmation dialog whose positive button exits the app through ActivityStack and whose
 * negative button only dismisses it. The single DialogHelper comes from DialogHolder's static
 * field.
 */
package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import ralriMex.cuPopDatabase.activity.ActivityStack;

/**
 * Dialog 管理
 */
public class DialogHelper {

    /**
     * Returns the instance created when DialogHolder is first initialized, so every caller gets
     * the same object.
     */
    public static DialogHelper getInstance() {
        return DialogHolder.instance;
    }

    public void showConfirmDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -16));
        builder.setPositiveButton(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -16), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ActivityStack.getInstance().exitApp(context);
            }
        });
        builder.setNegativeButton(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -16), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        Dialog dialog = builder.create();
        // With cancelable off, the back key and taps outside the dialog do not close it, so the
        // user has to pick one of the two buttons.
        dialog.setCancelable(false);
        dialog.show();
    }
}
