package ralriMex.cuPopDatabase.pmbruhg.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigFacadeTest {

    // The app's start made the facade; a named store keeps values in a preferences file whose name is XOR-Base64 coded.
    @Test
    public void namedStoreKeepsValuesUnderCodedName() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsStore store = ConfigFacade.getStore("scores");
        assertTrue(store.putInt("best", 7));
        assertTrue(store.putString("name", "ann"));
        assertSame(store, ConfigFacade.getStore("scores"));

        byte[] key = context.getPackageName().getBytes(StandardCharsets.UTF_8);
        String fileName = new String(XorBase64Codec.encode("scores", key), StandardCharsets.UTF_8).replace("\n", "");
        assertEquals(7, context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getInt("best", 0));
        assertEquals("ann", new PrefsStore(context, fileName).getString("name", null));
        assertEquals("scores", XorBase64Codec.decode(fileName.getBytes(StandardCharsets.UTF_8), key));
    }

    // The default store is named by a hidden (empty) string, so there is none: reads give defaults, writes report false.
    @Test
    public void defaultStoreWithoutNameGivesDefaults() {
        assertFalse(ConfigFacade.putLong("launch", 5L));
        assertEquals(3L, ConfigFacade.getLong("launch", 3L));
        assertEquals(null, ConfigFacade.getStore(""));
    }
}
