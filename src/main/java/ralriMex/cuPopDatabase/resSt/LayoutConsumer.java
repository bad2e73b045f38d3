package ralriMex.cuPopDatabase.resSt;

/** Shows the kind-6 ad, scored by ScaleFunction. */
class LayoutConsumer extends KindConsumer {
    LayoutConsumer(boolean logFailures) {
        super(6, logFailures);
    }
}
