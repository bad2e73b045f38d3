/*
 * Drives one shared AlertDialog through static state: a builder, a flag saying whether a new
 * builder is needed, and an optional text-entry view. Most methods wrap their argument in a task
 * and queue it with the activity's runOnUiThread. When instPlatform has no activity, that work is
 * silently dropped. setChoice and handleChoice instead hand tasks to instPlatform.runOnHandler and
 * do not check for an activity. Title, message and button tasks build up the shared builder until
 * showDialog queues its display.
 */
package ralriMex.coCan.direCover;

import strings.StringDecoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

@SuppressWarnings( "unused" )
public class DialogManager {
  /**
   * setChoice's parameter shadows this field, so the name inside that method refers to the
   * argument.
   */
  static int dialogId;
  static AlertDialog.Builder dialogBuilder;
  /**
   * While false, createBuilder returns at once and the existing builder keeps collecting settings.
   */
  static boolean builderPending = true;
  /**
   * getEditText casts this to EditText, so it must hold an EditText whenever it is non-null.
   */
  static View dialogView;

  /**
   * runOnUiThread runs the task at once when called on the UI thread and otherwise queues it, so
   * the caller never waits for the dialog change.
   */
  public static void showAlert( String message ) {
    Activity activity = instPlatform.getActivity();
    if( activity != null ) {
      activity.runOnUiThread( new PositiveButtonTask( message ) );
    }
  }

  public static void setEditText( String message ) {
    Activity activity = instPlatform.getActivity();
    if( activity != null ) {
      // Both tasks go through the same runOnUiThread path, so a freshly created text view is
      // initialized before the EditTextSetter fills it.
      if( dialogView == null ) {
        newEditText();
      }
      activity.runOnUiThread( new EditTextSetter( message ) );
    }
  }

  public static void showTitle( String message ) {
    Activity activity = instPlatform.getActivity();
    if( activity != null ) {
      activity.runOnUiThread( new SetTitleTask( message ) );
    }
  }

  public static void showMessage( String message ) {
    Activity activity = instPlatform.getActivity();
    if( activity != null ) {
      activity.runOnUiThread( new MessageTask( message ) );
    }
  }

  public static void showNegativeButton( String message ) {
    Activity activity = instPlatform.getActivity();
    if( activity != null ) {
      activity.runOnUiThread( new NegativeButtonTask( message ) );
    }
  }

  public static void showNeutralButton( String message ) {
    Activity activity = instPlatform.getActivity();
    if( activity != null ) {
      activity.runOnUiThread( new NeutralButtonRunnable( message ) );
    }
  }

  /**
   * Returns an empty string before any view exists, and reads the view on the calling thread.
   */
  public static String getEditText() {
    String result = "";
    if( dialogView != null ) {
      result = ( ( EditText )dialogView ).getText().toString();
      LogHelper.logDebug( DialogManager.class.getName(),
        StringDecoder.decodeWithSeed( ( byte )0xff,
          new byte[]{},
          new byte[]{}
        ) + result );
    }
    return result;
  }

  /**
   * Only true has an effect: it drops the current view and queues creation of a new one. False
   * leaves all state untouched.
   */
  public static void resetDialog( boolean show ) {
    if( true == ( show ) ) {
      LogHelper.logDebug( DialogManager.class.getName(),
        StringDecoder.decodeWithSeedAndKey( new byte[]{},
          ( byte )0xff, new byte[]{}
        ) + show );
      dialogView = null;
      newEditText();
    }
  }

  /**
   * Implemented in native code and not called anywhere in this class.
   */
  @SuppressLint( "NamingConventionWarning" )
  static native void streamRobustnessProject( int id, int button );

  private static void newEditText() {
    Activity activity = instPlatform.getActivity();
    if( activity != null ) {
      activity.runOnUiThread( new EditTextInitializer() );
    }
  }

  /**
   * The id is carried to the handler inside a DialogIdTask instead of being stored here.
   */
  public static void setChoice( int dialogId ) {
    instPlatform.runOnHandler( new DialogIdTask( dialogId ) );
  }

  public static void showDialog() {
    Activity activity = instPlatform.getActivity();
    if( activity != null ) {
      activity.runOnUiThread( new DialogShowTask() );
    }
  }

  /**
   * Builds a non-cancelable builder from the current activity and clears builderPending, so later
   * title, message and button tasks all write to this one builder.
   */
  static void createBuilder() {
    if( !builderPending ) return;

    LogHelper.logDebug( DialogManager.class.getName(),
      StringDecoder.decodeWithKeySeed( new byte[]{},
        new byte[]{}, ( byte )0xff
      ) );

    dialogBuilder = new AlertDialog.Builder( instPlatform.getActivity() );
    builderPending = false;
    dialogBuilder.setCancelable( false );
  }

  /**
   * Both values are final so the queued ButtonChoiceTask can capture them and run later on
   * instPlatform's handler.
   */
  static void handleChoice( final int id, final int button ) {
    LogHelper.logDebug( DialogManager.class.getName(),
      StringDecoder.decodeWithSeed( ( byte )0xff,
        new byte[]{},
        new byte[]{}
      ) + String.valueOf( id ) + StringDecoder.decodeWithSeedAndKey( new byte[]{}, ( byte )0xff,
      new byte[]{}
    ) + String.valueOf( button ) );

    instPlatform.runOnHandler( new ButtonChoiceTask( id, button ) );
  }
}
