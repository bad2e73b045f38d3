/*
 * Gson type token that captures List<String>, so the element type is still known at runtime when
 * JSON is deserialized into a list of strings.
 */
package ralriMex.cuPopDatabase.billing;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListType extends TypeToken<List<String>> {
    StringListType() {
        super();
    }
}
