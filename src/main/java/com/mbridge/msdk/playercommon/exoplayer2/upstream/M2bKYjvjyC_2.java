/*
 * Static helper that asks an HTTP data source factory for a new DataSource.
 */
package com.mbridge.msdk.playercommon.exoplayer2.upstream;

public final class M2bKYjvjyC_2 {
    public static DataSource M2bKYjvjyC(HttpDataSource.Factory factory) {
        return factory.createDataSource();
    }
}
