package ralriMex.coCan.direCover;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {
  final ShowAlertTask owner;

  DialogClickListener( ShowAlertTask p0 ) {
    owner = p0;
  }

  @Override
  public void onClick( DialogInterface p0, int p1 ) {
    DialogManager.handleChoice( DialogManager.choice, 0 );
  }
}
