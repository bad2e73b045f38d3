/*
 * Each of the three callbacks decodes a key, sends it through ReportingFacade as an event with an
 * empty label, and posts the same key to instPlatform. onDialogShown and tagGr make the same
 * decoder call with the same arguments; onChanged uses a different decoder method.
 */
package ralriMex.headCommonAssi.pollEncapsulationSubscript;

import codec.StringDecoder;

import ralriMex.coCan.direCover.instPlatform;
import ralriMex.coCan.direCover.StateCallbacks;

/**
 * On each callback, sends a decoded key as an event and posts that key to the engine.
 */
class StateEventReporter implements StateCallbacks {

    @Override
    public void onDialogShown() {
        // The key is decoded once for the event and again for the post, not stored between the two
        // calls.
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
