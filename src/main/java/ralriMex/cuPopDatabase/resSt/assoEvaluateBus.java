package ralriMex.cuPopDatabase.resSt;

import java.util.LinkedHashMap;
import java.util.Map;

import app.ads.max.AdLoader;

/** The registry of ad modules: each network's module by name, in the order they were put. */
public class assoEvaluateBus {
    public static Map<String, AdLoader> modules = new LinkedHashMap<>();
}
