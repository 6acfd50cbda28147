package app.io.buffer;

/**
 * A byte queue held in a circular list of segments, starting at head.
 */
public final class Buffer {
    /** The first segment of the list, or null when the buffer is empty. */
    public Segment head;

    /** Number of readable bytes in all segments. */
    public long size;
}
