package ralriMex.coCan.direCover.coenxhlwu.xwclle5s.progress;

public interface ChunkListener {

    void onChunk(long chunkOffset, long totalLength, int chunkLength);
}
