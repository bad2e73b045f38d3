/*
 * Compresses the bytes written into it with a java.util.zip Deflater and writes the compressed
 * output into a buffered downstream sink. write hands the source buffer to the deflater one
 * segment at a time, and the private deflate loop pulls the compressed bytes straight into the
 * free space of the downstream buffer's tail segment. flush forces a sync flush, so that all input
 * so far can be decoded on the other side. close finishes the stream, ends the deflater and closes
 * the downstream sink, and it rethrows only the first failure it meets.
 */
package quataRel.documentAssFlash.io;

import build.cipher;

import java.io.IOException;
import java.util.zip.Deflater;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public final class DeflaterSink implements Sink {
    /**
     * Set once close has run, so that a second close does nothing.
     */
    private boolean closed;
    private final Deflater deflater;
    private final BufferedSink sink;

    public DeflaterSink(Sink sink, Deflater deflater) {
        this(Okio.buffer(sink), deflater);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        Util.checkOffsetAndCount(source.size, 0, byteCount);
        while (byteCount > 0) {
            Segment segment = source.head;
            // Takes at most the readable bytes of the head segment; for example, a byteCount of
            // 10000 with 8192 bytes readable feeds 8192 bytes now and the other 1808 on the next
            // pass.
            int min = (int) Math.min(byteCount, segment.limit - segment.pos);
            this.deflater.setInput(segment.data, segment.pos, min);
            // Deflates right after setInput because the deflater reads straight from the segment's
            // array, and that array must be fully consumed before the segment can be recycled
            // below.
            deflate(false);
            source.size -= min;
            segment.pos += min;
            // A fully read head segment is unlinked from the source and returned to the pool.
            if (segment.pos == segment.limit) {
                source.head = segment.pop();
                SegmentPool.recycle(segment);
            }
            byteCount -= min;
        }
    }

    /**
     * Tells the deflater that no more input follows, then drains the output this produces into the
     * downstream buffer.
     */
    void finishDeflater() throws IOException {
        this.deflater.finish();
        deflate(false);
    }

    @Override
    public void close() throws IOException {
        // Each of the three steps runs even if an earlier one threw; only the first throwable is
        // kept, and it is rethrown after closed is set.
        if (!this.closed) {
            Throwable thrown = null;
            try {
                finishDeflater();
            } catch (Throwable e) {
                thrown = e;
            }
            try {
                this.deflater.end();
            } catch (Throwable e) {
                if (thrown == null) {
                    thrown = e;
                }
            }
            try {
                this.sink.close();
            } catch (Throwable e) {
                if (thrown == null) {
                    thrown = e;
                }
            }
            this.closed = true;
            if (thrown != null) {
                Util.rethrow(thrown);
            }
        }
    }

    @Override
    public void flush() throws IOException {
        // A sync flush emits all pending compressed output on a byte boundary before the
        // downstream sink is flushed.
        deflate(true);
        this.sink.flush();
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        // Builds the text from the downstream sink's string, placed between two decoded strings.
        return cipher.decodeWithSeedAndKey(new byte[]{},(byte) 23,new byte[]{}) + this.sink + cipher.decodeWithKeySeed(new byte[]{},new byte[]{},(byte) 23);
    }

    /**
     * Rejects a null sink or deflater before the final fields are assigned.
     */
    DeflaterSink(BufferedSink sink, Deflater deflater) {
        if (sink == null) {
            throw new IllegalArgumentException(cipher.decodeWithKeySeed(new byte[]{},new byte[]{},(byte) 23));
        } else if (deflater == null) {
            throw new IllegalArgumentException(cipher.decodeWithSeed((byte) 23,new byte[]{},new byte[]{}));
        } else {
            this.sink = sink;
            this.deflater = deflater;
        }
    }

    @IgnoreJRERequirement
    private void deflate(boolean syncFlush) throws IOException {
        Segment writableSegment;
        int deflate;
        Buffer buffer = this.sink.buffer();
        while (true) {
            // Gets a tail segment with at least one free byte, so each deflate call has room to
            // write into.
            writableSegment = buffer.writableSegment(1);
            if (syncFlush) {
                // Writes at the segment's limit into its free bytes, Segment.SIZE minus limit; for
                // example, a limit of 8000 with a size of 8192 leaves 192 free bytes.
                deflate = this.deflater.deflate(writableSegment.data, writableSegment.limit, Segment.SIZE - writableSegment.limit, Deflater.SYNC_FLUSH);
            } else {
                deflate = this.deflater.deflate(writableSegment.data, writableSegment.limit, Segment.SIZE - writableSegment.limit);
            }
            // The loop ends only when a call produces nothing and the deflater wants more input; a
            // zero result while input is still pending just retries.
            if (deflate > 0) {
                writableSegment.limit += deflate;
                buffer.size += deflate;
                // Pushes segments downstream as soon as they fill, so the buffer does not grow
                // without bound.
                this.sink.emitCompleteSegments();
            } else if (this.deflater.needsInput()) {
                break;
            }
        }
        // If the last segment received no bytes, it is removed, so the downstream buffer is not
        // left holding an empty segment.
        if (writableSegment.pos == writableSegment.limit) {
            buffer.head = writableSegment.pop();
            SegmentPool.recycle(writableSegment);
        }
    }
}
