package app.io.buffer;

import java.io.Closeable;

/**
 * A producer that appends to a Buffer and may deliver fewer bytes than requested.
 */
public interface Source extends Closeable {
    /**
     * Reads up to {@code byteCount} bytes from this source into {@code sink}.
     */
    long read(Buffer sink, long byteCount);

    /** Returns the timeout for this source. */
    Timeout timeout();

    @Override void close();
}
