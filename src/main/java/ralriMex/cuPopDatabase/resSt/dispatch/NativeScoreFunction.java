package ralriMex.cuPopDatabase.resSt.dispatch;

/** {@link ValueFunction} (the kind-7 eCPM) under the name the session chain uses. */
class NativeScoreFunction extends ValueFunction {
}
