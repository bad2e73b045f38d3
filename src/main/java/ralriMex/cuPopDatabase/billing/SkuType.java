package ralriMex.cuPopDatabase.billing;

/**
 * What a {@link PurchaseObserver} is told about: the billing step that answered (setup, a query,
 * a purchase update, a consume or an acknowledge) or the state of the store.
 */
public enum SkuType {
    SETUP,
    SKU_DETAILS,
    PURCHASE_UPDATE,
    PURCHASE_HISTORY,
    CONSUME,
    ACKNOWLEDGE,
    ERROR
}
