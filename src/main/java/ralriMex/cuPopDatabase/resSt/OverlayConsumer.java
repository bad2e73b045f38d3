package ralriMex.cuPopDatabase.resSt;

/** Shows the kind-2 ad, scored by BaseValueExtractor. */
class OverlayConsumer extends KindConsumer {
    OverlayConsumer(boolean logFailures) {
        super(2, logFailures);
    }
}
