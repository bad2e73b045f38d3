package ralriMex.cuPopDatabase.tagRefactoring;

import decoder.StringDecoder;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class ConstructorResetTask implements Runnable {
    @Override
    public void run() {
        LogHelper.logDebug(preprocessorIn.getTag(), StringDecoder.decodeWithSeed((byte) -88, new byte[]{}, new byte[]{}));
        preprocessorIn.mostInvConstructor();
    }
}
