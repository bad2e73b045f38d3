/*
 * A callback that receives bytes done, bytes total and an integer progress for each chunk.
 */
package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress;

public interface ChunkListener {

    void onChunk(long bytesDone, long bytesTotal, int progress);
}
