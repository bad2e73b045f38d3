package ralriMex.coCan.direCover;

/**
 * {@link parRai} under the name some callers use: the same statics, the same store.
 */
public class DeviceInfo extends parRai {
}
