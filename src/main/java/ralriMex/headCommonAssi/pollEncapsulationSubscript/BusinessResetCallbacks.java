package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import codec.StringDecoder;

import ralriMex.coCan.direCover.instPlatform;
import ralriMex.coCan.direCover.StateCallbacks;

/**
 * On each callback, clears the business prefix for a decoded key and posts that key.
 */
class BusinessResetCallbacks implements StateCallbacks {

    @Override
    public void onDialogShown() {
        ReportingFacade.sendEvent(StringDecoder.decodeWithSeed((byte) -106, new byte[] {}, new byte[] {}), "");
        instPlatform.postMessage(
                StringDecoder.decodeWithSeed((byte) -106, new byte[] {}, new byte[] {}));
    }

    @Override
    public void onChanged() {
        ReportingFacade.sendEvent(
                StringDecoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -106), "");
        instPlatform.postMessage(
                StringDecoder.decodeWithKeySeed(new byte[] {}, new byte[] {}, (byte) -106));
    }

    @Override
    public void tagGr() {
        ReportingFacade.sendEvent(StringDecoder.decodeWithSeed((byte) -106, new byte[] {}, new byte[] {}), "");
        instPlatform.postMessage(
                StringDecoder.decodeWithSeed((byte) -106, new byte[] {}, new byte[] {}));
    }
}
