package quataRel.documentAssFlash.editorUi;

/**
 * Hands touches and typed text on to the engine through its host activity, one delayed call each
 * ({@link DelayedCoordinateCall}, {@link DelayedCoordinateCall2}, {@link DelayedStringCall}).
 */
class InputForwarder {
    final HostActivity host;

    InputForwarder(HostActivity host) {
        this.host = host;
    }
}
