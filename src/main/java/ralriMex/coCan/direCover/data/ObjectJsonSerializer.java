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
    private static Object invokeGetter(String str, Object obj){
        try{
            String string = str.substring(0, 1).toUpperCase();
            string = StringDecoder.decodeWithSeed((byte) 108, new byte[0], new byte[0]) + string + str.substring(1);
            Method m = obj.getClass().getMethod(string);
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
        String rs = "";
        try{
            rs = jsonObject.toString();
            String[] vars = getFieldNames(obj);
            for(int i = 0; i < vars.length; i++){
                String str = (String) invokeGetter(vars[i], obj);
                if(!TextUtils.isEmpty(str)){
                    jsonObject.put(vars[i], str);
                }
            }
            rs = jsonObject.toString();
        }catch (Exception e){
            LogHelper.logWarn(TAG, e.getMessage());
        }
        return rs;
    }

    private static String[] getFieldNames(Object obj){
        try{
            Class clazz = obj.getClass();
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
