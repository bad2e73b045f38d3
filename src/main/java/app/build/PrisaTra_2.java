package app.build;

/**
 * Decoder name used by this package's callers; each method hands the call on to the
 * {@link DecodeUtils} method with the same argument order.
 */
public final class PrisaTra_2 {

    public static String M2bKYjvjyC(byte randomNumber, byte[] value, byte[] key) {
        return DecodeUtils.decodeWithSeed(randomNumber, value, key);
    }

    public static String Pne3TwVPVi(byte[] value, byte[] key, byte randomNumber) {
        return DecodeUtils.decodeWithKeySeed(value, key, randomNumber);
    }

    public static String RIxSzvgVK(byte[] value, byte randomNumber, byte[] key) {
        return DecodeUtils.decodeWithSeedAndKey(value, randomNumber, key);
    }
}
