package ralriMex.cuPopDatabase.resSt;

/** {@link MultiplierFunction} under the name conMult's auction builder uses. */
class multiplier extends MultiplierFunction {
    multiplier(float multiplier1) {
        super(multiplier1);
    }
}
