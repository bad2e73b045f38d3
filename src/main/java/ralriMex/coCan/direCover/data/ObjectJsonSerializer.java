/*
 * Turns an object into a JSON string by reflection. toJson gets the names of the fields declared
 * by the object's own class from getFieldNames and calls invokeGetter with each name to fetch the
 * accessor's result. It then stores each non-empty string result under its field name. Failures
 * are logged under TAG instead of thrown, so toJson always returns a string.
 */
package ralriMex.coCan.direCover.data;

import decoder.StringDecoder;

import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import ralriMex.cuPopDatabase.resources.util.LogHelper;

import org.json.JSONObject;

public class ObjectJsonSerializer {

    private static final String TAG = StringDecoder.decodeWithKeySeed(new byte[0]
    , new byte[0]
    , (byte) 108);

    // Calls the accessor built from a prefix and the capitalized field name.
    private static Object invokeGetter(String fieldName, Object obj){
        try{
            // For field "label" this gives "Label", which is then joined after the prefix.
            String getterName = fieldName.substring(0, 1).toUpperCase();
            getterName = StringDecoder.decodeWithSeed((byte) 108, new byte[0], new byte[0]) + getterName + fieldName.substring(1);
            // getMethod finds only public no-argument methods. A field with no such accessor ends
            // in the catch and yields null. ItemRecord's serialVersionUID is one example.
            Method m = obj.getClass().getMethod(getterName);
            return m.invoke(obj);
        }catch (Exception e){
            LogHelper.logWarn(TAG, e.getMessage());
            System.out.println(StringDecoder.decodeWithSeedAndKey(new byte[0]
                    , (byte) 108
                    , new byte[0]));
        }
        return null;
    }

    // Writes every non-empty string value reachable through a field's accessor into a JSON object.
    public static String toJson(Object obj){
        JSONObject jsonObject = new JSONObject();
        String json = "";
        try{
            // Sets the result to the empty object's text first, so any exception below returns
            // that rather than "".
            json = jsonObject.toString();
            String[] fieldNames = getFieldNames(obj);
            for(int i = 0; i < fieldNames.length; i++){
                // A null or empty result is skipped. A non-string result fails the cast, and the
                // remaining fields are not written.
                String value = (String) invokeGetter(fieldNames[i], obj);
                if(!TextUtils.isEmpty(value)){
                    jsonObject.put(fieldNames[i], value);
                }
            }
            json = jsonObject.toString();
        }catch (Exception e){
            LogHelper.logWarn(TAG, e.getMessage());
        }
        return json;
    }

    private static String[] getFieldNames(Object obj){
        try{
            Class clazz = obj.getClass();
            // Lists private and static fields of this class, but not inherited ones.
            Field[] fields = clazz.getDeclaredFields();
            String[] fieldNames = new String[fields.length];
            for(int i = 0; i < fields.length; i++){
                fieldNames[i] = fields[i].getName();
            }
            return fieldNames;
        }catch (SecurityException e){
            LogHelper.logWarn(TAG, e.getMessage());
            System.out.println(e.toString());
        }
        return null;
    }
}
