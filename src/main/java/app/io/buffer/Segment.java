package app.io.buffer;

import javax.annotation.Nullable;

/**
 * A window of up to 8192 bytes in data, readable from pos up to limit. Buffers link segments into
 * a circular list; the pool links them into a singly-linked list.
 */
public final class Segment {
    /**
     * The array of bytes.
     */
    public final byte[] data;

    /**
     * The next byte of application data byte to read in this segment.
     */
    public int pos;

    /**
     * The first byte of available data ready to be written to.
     */
    public int limit;

    /**
     * True if other segments or byte strings use the same byte array.
     */
    public boolean shared;

    /**
     * True if this segment owns the byte array and can append to it.
     */
    public boolean owner;

    /**
     * Next segment in a linked or circularly-linked list.
     */
    public Segment next;

    /**
     * Previous segment in a circularly-linked list.
     */
    public Segment prev;

    /**
     * Creates an empty segment that owns a fresh byte array.
     */
    public Segment() {
        data = new byte[8192];
        owner = true;
        shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }

    /**
     * Removes this segment of a circularly-linked list and returns its successor. Returns null if the
     * list is now empty.
     */
    public final @Nullable
    Segment remove() {
        // When next is this, this was the only node, so the list becomes empty and null is
        // returned.
        Segment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = null;
        prev = null;
        return result;
    }

    /**
     * Appends {@code segment} after this segment in the circularly-linked list. Returns the pushed
     * segment.
     */
    public final Segment insertAfter(Segment segment) {
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }

    /**
     * Returns a new segment that shares this segment's byte array.
     */
    public final Segment sharedCopy() {
        // Both copies are flagged shared, so neither one compacts or recycles an array the other
        // still reads.
        shared = true;
        return new Segment(data, pos, limit, true, false);
    }

    /**
     * Moves {@code byteCount} bytes from this segment to {@code sink}.
     */
    public final void writeTo(Segment sink, int byteCount) {
        // Only the owner may write into the array.
        if (!sink.owner) throw new IllegalArgumentException();
        // If the tail lacks room, move the unread bytes to index 0 first. This is refused if other
        // readers share the array or the total would still not fit. Example: pos 1000, limit 8000,
        // byteCount 500 needs 8500, but after the shift it needs 7000 + 500 = 7500, which fits.
        if (sink.limit + byteCount > 8192) {
            if (sink.shared) throw new IllegalArgumentException();
            if (sink.limit + byteCount - sink.pos > 8192) {
                throw new IllegalArgumentException();
            }
            System.arraycopy(sink.data, sink.pos, sink.data, 0, sink.limit - sink.pos);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }

        System.arraycopy(data, pos, sink.data, sink.limit, byteCount);
        sink.limit += byteCount;
        pos += byteCount;
    }
}
