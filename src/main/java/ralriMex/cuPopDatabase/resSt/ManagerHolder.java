package ralriMex.cuPopDatabase.resSt;

/** {@link AdScheduler} under the name some callers use: the same statics. */
class ManagerHolder extends AdScheduler {
}
