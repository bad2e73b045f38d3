package quataRel.documentAssFlash.io;

import build.cipher;

import java.io.IOException;
import java.util.zip.Deflater;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

public final class DeflaterSink implements Sink {
    private boolean closed;
    private final Deflater deflater;
    private final BufferedSink sink;

    public DeflaterSink(Sink sink2, Deflater deflater2) {
        this(Okio.buffer(sink2), deflater2);
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        Util.checkOffsetAndCount(source.size, 0, byteCount);
        while (byteCount > 0) {
            Segment segment = source.head;
            int min = (int) Math.min(byteCount, segment.limit - segment.pos);
            this.deflater.setInput(segment.data, segment.pos, min);
            deflate(false);
            source.size -= (long) min;
            segment.pos += min;
            if (segment.pos == segment.limit) {
                source.head = segment.pop();
                SegmentPool.recycle(segment);
            }
            byteCount -= (long) min;
        }
    }

    void finishDeflater() throws IOException {
        this.deflater.finish();
        deflate(false);
    }

    @Override
    public void close() throws IOException {
        if (!this.closed) {
            Throwable th = null;
            try {
                finishDeflater();
            } catch (Throwable th2) {
                th = th2;
            }
            try {
                this.deflater.end();
            } catch (Throwable th3) {
                if (th == null) {
                    th = th3;
                }
            }
            try {
                this.sink.close();
            } catch (Throwable th4) {
                if (th == null) {
                    th = th4;
                }
            }
            this.closed = true;
            if (th != null) {
                Util.rethrow(th);
            }
        }
    }

    @Override
    public void flush() throws IOException {
        deflate(true);
        this.sink.flush();
    }

    @Override
    public Timeout timeout() {
        return this.sink.timeout();
    }

    @Override
    public String toString() {
        return cipher.decodeWithSeedAndKey(new byte[]{},(byte) 23,new byte[]{}) + this.sink + cipher.decodeWithKeySeed(new byte[]{},new byte[]{},(byte) 23);
    }

    DeflaterSink(BufferedSink bufferedSink, Deflater deflater2) {
        if (bufferedSink == null) {
            throw new IllegalArgumentException(cipher.decodeWithKeySeed(new byte[]{},new byte[]{},(byte) 23));
        } else if (deflater2 == null) {
            throw new IllegalArgumentException(cipher.decodeWithSeed((byte) 23,new byte[]{},new byte[]{}));
        } else {
            this.sink = bufferedSink;
            this.deflater = deflater2;
        }
    }

    @IgnoreJRERequirement
    private void deflate(boolean z) throws IOException {
        Segment writableSegment;
        int deflate;
        Buffer buffer = this.sink.buffer();
        while (true) {
            writableSegment = buffer.writableSegment(1);
            if (z) {
                Deflater deflater2 = this.deflater;
                byte[] bArr = writableSegment.data;
                int i = writableSegment.limit;
                // 2 is Deflater.SYNC_FLUSH
                deflate = deflater2.deflate(bArr, i, 8192 - i, 2);
            } else {
                Deflater deflater3 = this.deflater;
                byte[] bArr2 = writableSegment.data;
                int i2 = writableSegment.limit;
                deflate = deflater3.deflate(bArr2, i2, 8192 - i2);
            }
            if (deflate > 0) {
                writableSegment.limit += deflate;
                buffer.size += (long) deflate;
                this.sink.emitCompleteSegments();
            } else if (this.deflater.needsInput()) {
                break;
            }
        }
        if (writableSegment.pos == writableSegment.limit) {
            buffer.head = writableSegment.pop();
            SegmentPool.recycle(writableSegment);
        }
    }
}
