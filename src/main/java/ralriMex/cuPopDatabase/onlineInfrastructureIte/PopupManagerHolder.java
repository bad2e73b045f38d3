/*
 * Holds the shared PopupManager, built once when the runtime initializes this class.
 */
package ralriMex.cuPopDatabase.onlineInfrastructureIte;

class PopupManagerHolder {

    // 虚拟机加载类时就实例化一个实例, 保证线程安全
    static PopupManager INSTANCE = new PopupManager();

    // 私有构造方法，防止外部实例化
    private PopupManagerHolder() {
    }
}
