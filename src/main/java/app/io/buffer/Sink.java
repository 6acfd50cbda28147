package app.io.buffer;

import java.io.Closeable;
import java.io.Flushable;

/**
 * A destination that consumes bytes from a Buffer; writing removes them from the source.
 */
public interface Sink extends Closeable, Flushable {
    /**
     * Removes {@code byteCount} bytes from {@code source} and appends them to this sink.
     */
    void write(Buffer source, long byteCount);

    /** Pushes all buffered bytes to their final destination. */
    @Override void flush();

    /** Returns the timeout for this sink. */
    Timeout timeout();

    @Override void close();
}
