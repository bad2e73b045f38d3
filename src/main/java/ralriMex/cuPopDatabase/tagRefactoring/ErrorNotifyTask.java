package ralriMex.cuPopDatabase.tagRefactoring;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

/** Reports an error posted with {@link PurchaseFlow#postErrorNotify} to the engine. */
class ErrorNotifyTask implements Runnable {
    final String message;
    final int code;

    ErrorNotifyTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        LogHelper.logDebug(PurchaseFlow.getTag(), message);
        PurchaseFlow.audRuSt(code, message);
    }
}
