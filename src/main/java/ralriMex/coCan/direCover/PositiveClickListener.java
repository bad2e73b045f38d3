package ralriMex.coCan.direCover;

import android.content.DialogInterface;

class PositiveClickListener implements DialogInterface.OnClickListener {
  final PositiveButtonTask owner;

  PositiveClickListener( PositiveButtonTask p0 ) {
    owner = p0;
  }

  @Override
  public void onClick( DialogInterface p0, int p1 ) {
    DialogManager.handleChoice( DialogManager.choice, 0 );
  }
}
