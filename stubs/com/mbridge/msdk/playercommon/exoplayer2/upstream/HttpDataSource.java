package com.mbridge.msdk.playercommon.exoplayer2.upstream;

/**
 * Stand-in for the Mintegral SDK's bundled media player's HTTP data source (the SDK is not available here): only the
 * factory that the SDK hands out for it is used.
 */
public interface HttpDataSource extends DataSource {
    interface Factory {
        DataSource createDataSource();
    }
}
