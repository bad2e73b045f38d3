package ralriMex.cuPopDatabase.resSt;

/** {@link ActionFinishCallback} under the name InitTask registers it by. */
class InitListener extends ActionFinishCallback {
    InitListener(InitTask task) {
        super(task);
    }
}
