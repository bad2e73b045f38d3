package ralriMex.cuPopDatabase.resSt;

/** {@link conMult} under the name SlotResetter uses. */
class AdCoordinator extends conMult {
}
