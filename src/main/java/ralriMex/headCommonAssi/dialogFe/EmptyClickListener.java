package ralriMex.headCommonAssi.dialogFe;

import android.content.DialogInterface;

class EmptyClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
