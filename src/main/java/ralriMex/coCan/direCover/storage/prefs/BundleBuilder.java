/*
 * Wraps an Android Bundle in a fluent builder that tags one stored value with a kind code, plus an
 * optional type code and string. Each value setter writes the value under KEY_VALUE and its kind
 * under KEY_KIND. The matching getter reads KEY_VALUE back with a caller default. The static
 * factories create a fresh Bundle and set its type, and three of them store a string first. The
 * public constructor wraps an existing Bundle, so its contents can be read through the same
 * getters.
 */
package ralriMex.coCan.direCover.storage.prefs;

import decoder.StringDecoder;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

class BundleBuilder {

    /**
     * Same code as KIND_BOOLEAN, so getKind returns 5 for both.
     */
    static final int KIND_FLAG = 5;
    static final int KIND_STRING = 1;
    static final int KIND_BOOLEAN = 5;
    static final int KIND_STRING_SET = 6;
    static final int KIND_INT = 2;
    static final int KIND_LONG = 3;
    static final int KIND_FLOAT = 4;
    /**
     * Factories set TYPE_ONE, TYPE_TWO and TYPE_FOUR together with a string, and TYPE_DUMP without
     * one.
     */
    static final int TYPE_TWO = 2;
    static final int TYPE_ONE = 1;
    static final int TYPE_FOUR = 4;
    static final int TYPE_DUMP = 3;
    static final String KEY_KIND = StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte) -59);
    static final String KEY_VALUE = StringDecoder.decodeWithSeed((byte) -59, new byte[0], new byte[0]);
    static final String KEY_TYPE = StringDecoder.decodeWithSeedAndKey(new byte[0], (byte) -59, new byte[0]);
    static final String KEY_STRING = StringDecoder.decodeWithKeySeed(new byte[0], new byte[0], (byte) -59);
    /**
     * Same code as KIND_STRING_SET.
     */
    static final int KIND_SET_ALT = 6;
    @NonNull
    private Bundle bundle;

    /**
     * Used only by the factories, each starting from an empty Bundle.
     */
    private BundleBuilder() {
        this.bundle = new Bundle();
    }

    static BundleBuilder newDump() {
        return new BundleBuilder().setType(TYPE_DUMP);
    }

    static BundleBuilder newTypeFour(String string) {
        return new BundleBuilder().setString(string).setType(TYPE_FOUR);
    }

    static BundleBuilder newTypeTwo(String string) {
        return new BundleBuilder().setString(string).setType(TYPE_TWO);
    }

    static BundleBuilder newTypeOne(String string) {
        return new BundleBuilder().setString(string).setType(TYPE_ONE);
    }

    public int getKind(){
        // Returns 0 when no kind was written, a code no KIND constant uses.
        return this.bundle.getInt(KEY_KIND, 0);
    }

    /**
     * Getters never check the kind. If KEY_VALUE holds another type, Bundle returns the default
     * instead of throwing.
     */
    public long getLongValue(long defaultValue){
        return this.bundle.getLong(KEY_VALUE, defaultValue);
    }

    public int getIntValue(int defaultValue){
        return this.bundle.getInt(KEY_VALUE, defaultValue);
    }

    public BundleBuilder setString(String string){
        this.bundle.putString(KEY_STRING, string);
        return this;
    }


    public BundleBuilder setStringValue(String value){
        this.bundle.putInt(KEY_KIND, KIND_STRING);
        this.bundle.putString(KEY_VALUE, value);
        return this;
    }

    public float getFloatValue(float defaultValue){
        return this.bundle.getFloat(KEY_VALUE, defaultValue);
    }

    public boolean getBooleanValue(boolean defaultValue){
        return this.bundle.getBoolean(KEY_VALUE, defaultValue);
    }

    public String getStringValue(String defaultValue){
        return this.bundle.getString(KEY_VALUE, defaultValue);
    }

    public BundleBuilder setLongValue(long value){
        this.bundle.putInt(KEY_KIND, KIND_LONG);
        this.bundle.putLong(KEY_VALUE, value);
        return this;
    }

    public int getType(){
        // Returns 0 when unset, while the factories write 1 to 4.
        return this.bundle.getInt(KEY_TYPE, 0);
    }

    public String getString(){
        // Null when no string was stored.
        return this.bundle.getString(KEY_STRING, null);
    }

    public Set<String> getStringSet(){
        // Sets travel as ArrayList because Bundle has no string-set entry. Converting back to
        // HashSet drops order, and a stored null comes back null.
        ArrayList<String> stringArrayList = this.bundle.getStringArrayList(KEY_VALUE);
        return stringArrayList == null ? null : new HashSet<>(stringArrayList);
    }

    public BundleBuilder setBooleanValue(boolean value){
        this.bundle.putInt(KEY_KIND, KIND_BOOLEAN);
        this.bundle.putBoolean(KEY_VALUE, value);
        return this;
    }

    public BundleBuilder setFloatValue(float value){
        this.bundle.putInt(KEY_KIND, KIND_FLOAT);
        this.bundle.putFloat(KEY_VALUE, value);
        return this;
    }

    public BundleBuilder setStringSet(Set<String> stringSet){
        this.bundle.putInt(KEY_KIND, KIND_STRING_SET);
        // Copies the set, so later changes to the caller's set are not stored.
        this.bundle.putStringArrayList(KEY_VALUE, stringSet == null ? null : new ArrayList<>(stringSet));
        return this;
    }

    public BundleBuilder setKind(int kind){
        this.bundle.putInt(KEY_KIND, kind);
        return this;
    }

    public Bundle getBundle() {
        // Returns the live Bundle, so later setter calls still change what the caller holds.
        return this.bundle;
    }

    public BundleBuilder setType(int type){
        this.bundle.putInt(KEY_TYPE, type);
        return this;
    }

    public BundleBuilder setIntValue(int value){
        this.bundle.putInt(KEY_KIND, KIND_INT);
        this.bundle.putInt(KEY_VALUE, value);
        return this;
    }

    /**
     * Keeps the given Bundle without copying, so setters write into the caller's object.
     */
    public BundleBuilder(@NonNull Bundle bundle){
        this.bundle = bundle;
    }
}
