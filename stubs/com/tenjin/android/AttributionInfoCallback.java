package com.tenjin.android;

import java.util.Map;

/**
 * Stand-in for the Tenjin SDK's attribution callback (the SDK is not available here).
 */
public interface AttributionInfoCallback {
    void onSuccess(Map<String, String> data);
}
