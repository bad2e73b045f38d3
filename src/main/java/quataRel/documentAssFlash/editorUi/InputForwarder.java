package quataRel.documentAssFlash.editorUi;

/**
 * Hands touches and typed text on to the engine through its host activity, one delayed call each
 * ({@link SetCoordinatesTask}, {@link ApplyCoordinatesTask}, {@link SetPendingTextTask}).
 */
class InputForwarder {
    final HostActivity host;

    InputForwarder(HostActivity host) {
        this.host = host;
    }
}
