/*
 * Shows short or long toasts and an exit confirmation dialog that the user must answer. The toast
 * overloads that take no context show on the top activity of ActivityStack. The dialog's negative
 * button only dismisses it, while its positive button dismisses it and runs ActivityStack.exitApp.
 * A single shared instance is reached through getInstance via NotifierHolder, and the toast
 * helpers are static.
 */
package ralriMex.cuPopDatabase.activity;

import strings.StringDecoder;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

/**
 * 通知。型如Toast、AlertDialog。
 */
public class Notifier {
	/**
	 * 获取 Notifier 的唯一实例。
	 * <p>
	 * <p>
	 * 此行为可保证单例。
	 *
	 * @return
	 */
	public static Notifier getInstance() {
		return NotifierHolder.INSTANCE;
	}

	/**
	 * 显示退出对话框。这类信息要求用户必须响应。
	 * <p>
	 * <p>
	 * Toast信息会消失，如果未对此信息进行响应，程序就无法继续运行。
	 *
	 * @param context
	 */
	public void showExitDialog(Context context) {
		// The icon and title come from the application info; the title is given as a string
		// resource id.
		AlertDialog.Builder alert = new AlertDialog.Builder(context);
		alert.setIcon(context.getApplicationInfo().icon);
		alert.setTitle(context.getApplicationInfo().labelRes);
		alert.setMessage(StringDecoder.decodeWithKeySeed(
				new byte[] {},
				new byte[] {},
				(byte) 0x44));
		// Back presses and outside taps do not close the dialog, so it stays until one of the two
		// buttons is pressed.
		alert.setCancelable(false);
		alert.setNegativeButton(StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) 0x44,
				new byte[] {}), new DismissClickListener(this));
		alert.setPositiveButton(StringDecoder.decodeWithSeedAndKey(new byte[] {}, (byte) 0x44,
				new byte[] {}), new ExitClickListener(this, context));
		//注意销毁提示框时机
		alert.create();
		alert.show();
	}

	/**
	 * 显示长时提示。
	 *
	 * @param context
	 * @param message
	 */
	public static void showLong(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	/**
	 * 显示短时提示。
	 *
	 * @param context
	 * @param message
	 */
	public static void showShort(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 显示长时提示。
	 *
	 * @param message
	 */
	public static void showLong(String message) {
		try {
			// With an empty stack the context is null and makeText fails; that exception, like any
			// other Exception here, is swallowed, so no toast appears and the caller is not told.
			Notifier.showLong(ActivityStack.getInstance().getTopActivity(), message);
		} catch (Exception error) {}
	}

	/**
	 * 显示短时提示。
	 *
	 * @param message
	 */
	public static void showShort(String message) {
		try {
			// Same as the long variant: a missing top activity or any other Exception silently
			// drops the message.
			Notifier.showShort(ActivityStack.getInstance().getTopActivity(), message);
		} catch (Exception error) {}
	}

	/**
	 * 仅由持有类创建实例。
	 */
	Notifier() {
	}
}
