package com.mbridge.msdk.playercommon.exoplayer2.upstream;

/**
 * Stand-in for the Mintegral SDK's bundled media player's data source (the SDK is not available here); only passed on.
 */
public interface DataSource {
}
