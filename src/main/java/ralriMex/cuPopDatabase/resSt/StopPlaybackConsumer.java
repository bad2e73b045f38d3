package ralriMex.cuPopDatabase.resSt;

/** Shows the standard interstitial (kind 0), scored by its last eCPM. */
class StopPlaybackConsumer extends KindConsumer {
    StopPlaybackConsumer(boolean logFailures) {
        super(0, logFailures);
    }
}
