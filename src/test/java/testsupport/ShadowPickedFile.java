package testsupport;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import ralriMex.coCan.direCover.impHan.enclosingScopeTemplate;

/** Records the path the picked-file result hands to the engine. */
@Implements(enclosingScopeTemplate.class)
public class ShadowPickedFile {
    public static final List<String> paths = new ArrayList<>();

    @Implementation
    public static void coveMagicGl(String path) {
        paths.add(path);
    }
}
