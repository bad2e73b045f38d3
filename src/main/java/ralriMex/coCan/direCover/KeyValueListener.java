package ralriMex.coCan.direCover;

/**
 * Told of a key and its value (resSt's StringPairForwarder keeps each pair as a remote setting).
 */
public interface KeyValueListener {
    void onValuePair(String key, String value);
}
