package ralriMex.cuPopDatabase.tagRefactoring;

import codec.AppCodec;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

class RobustnessTask implements Runnable {
    @Override
    public void run() {
        LogHelper.logDebug(preprocessorIn.getLogTag(), AppCodec.decodeWithSeed((byte) -88, new byte[]{}, new byte[]{}));
        preprocessorIn.inlineRobustness();
        LogHelper.logDebug(preprocessorIn.getLogTag(), AppCodec.decodeWithKeySeed(new byte[]{}, new byte[]{}, (byte) -88));
    }
}
