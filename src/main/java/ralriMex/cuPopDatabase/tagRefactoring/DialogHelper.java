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

    public static DialogHelper getInstance() {
        return DialogHolder.instance;
    }

    public void showConfirmDialog(Context context) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setMessage(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -16));
        dialog.setPositiveButton(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -16), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                ActivityStack.getInstance().exitApp(context);
            }
        });
        dialog.setNegativeButton(StringDecoder.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -16), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        Dialog mDialog = dialog.create();
        mDialog.setCancelable(false);
        mDialog.show();
    }
}
