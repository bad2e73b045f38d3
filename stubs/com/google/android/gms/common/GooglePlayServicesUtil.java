// Stand-in for Google Play services' availability check (play-services-base:
// com.google.android.gms.common.GooglePlayServicesUtil). Play services are not on this machine;
// the check answers SUCCESS (0) all the same: their only user here is billing, whose stand-in
// needs no Play services, and the app starts billing only after a successful check.
package com.google.android.gms.common;

import android.content.Context;

public class GooglePlayServicesUtil {

    public static int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }
}
