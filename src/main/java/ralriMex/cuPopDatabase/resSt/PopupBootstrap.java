package ralriMex.cuPopDatabase.resSt;

/** {@link lifetimeIteratorRan} under the name some callers use: the same statics. */
class PopupBootstrap extends lifetimeIteratorRan {
}
