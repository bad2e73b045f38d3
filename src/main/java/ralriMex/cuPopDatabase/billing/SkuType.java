package ralriMex.cuPopDatabase.billing;

/**
 * What a {@link PurchaseObserver} is told about: the billing step that answered (setup, a query,
 * a purchase update, a consume or an acknowledge) or the state of the store.
 */
public enum SkuType {
    SETUP,
    CONNECTION,
    SKU_DETAILS,
    QUERY,
    PURCHASE_UPDATE,
    PURCHASE_HISTORY,
    CONSUME,
    ACKNOWLEDGE,
    ERROR
}
