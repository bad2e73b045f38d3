package ralriMex.cuPopDatabase.activity;

/**
 * 监听退出事件的侦听器的接口。
 */
public interface ExitListener {
	/**
	 * 回调此方法：系统即将关闭。
	 */
	public abstract void onExit();
}
