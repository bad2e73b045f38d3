package ralriMex.cuPopDatabase.tagRefactoring;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

/** Reports an error posted with {@link PurchaseFlow#postErrorSignal} to the engine. */
class ErrorSignalTask implements Runnable {
    final String message;
    final int code;

    ErrorSignalTask(String message, int code) {
        this.message = message;
        this.code = code;
    }

    @Override
    public void run() {
        LogHelper.logDebug(PurchaseFlow.getTag(), message);
        PurchaseFlow.binaryBusRe(code, message);
    }
}
