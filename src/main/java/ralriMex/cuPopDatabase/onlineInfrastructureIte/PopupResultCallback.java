package ralriMex.cuPopDatabase.onlineInfrastructureIte;

public interface PopupResultCallback {

    void assoPaDebug(boolean success);
}
