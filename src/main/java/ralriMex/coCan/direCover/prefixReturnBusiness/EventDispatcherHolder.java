package ralriMex.coCan.direCover.prefixReturnBusiness;

// Holds the lazily created singleton instance.
class EventDispatcherHolder {
    static final EventDispatcher INSTANCE = new EventDispatcher();

    private EventDispatcherHolder() {
    }
}
