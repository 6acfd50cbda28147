/*
 * Holds an immutable view of the first byteCount bytes of a Buffer without copying them, by
 * keeping the segments' backing arrays plus a directory that maps logical offsets to positions in
 * those arrays. The superclass gets no contiguous data, so text, hex and substring operations
 * build a contiguous copy through asByteString, while getByte, comparisons, hashing and writeTo
 * walk the arrays directly, using segment() to find where an offset falls. The source segments are
 * flagged shared so SegmentPool.recycle will not pool their arrays while this object still reads
 * them.
 */
package app.io.buffer;

import java.util.Arrays;

public final class SegmentedByteString extends ByteString {
    /** The segment data and directory. */
    public final transient byte[][] segments;
    /**
     * The first segments.length entries are each segment's cumulative, exclusive end offset in
     * this byte string; the second half are the start positions inside each backing array. For
     * segments at pos 5..105 and 0..50 with byteCount 120, directory is [100, 120, 5, 0].
     */
    public final transient int[] directory;

    public SegmentedByteString(Buffer buffer, int byteCount) {
        super(null);

        // Walk through the buffer to count how many segments we'll need.
        ByteUtils.checkOffsetAndCount(buffer.size, 0, byteCount);
        int count = 0;
        int segmentCount = 0;
        // The first pass stops once the running count reaches byteCount, so a trailing segment is
        // counted even if only part of it is needed; an empty segment would add nothing and is
        // rejected.
        for (Segment s = buffer.head; count < byteCount; s = s.next) {
            if (s.limit == s.pos) {
                throw new AssertionError("s.limit == s.pos"); // Empty segment.
            }
            count += s.limit - s.pos;
            segmentCount++;
        }

        // Walk through the buffer again to assign segments.
        this.segments = new byte[segmentCount][];
        this.directory = new int[segmentCount * 2];
        int offset = 0;
        int segments = 0;
        for (Segment s = buffer.head; offset < byteCount; s = s.next) {
            this.segments[segments] = s.data;
            offset += s.limit - s.pos;
            // Clamps the last segment so the byte string ends at byteCount; in the example above
            // the second segment contributes 20 of its 50 bytes.
            if (offset > byteCount) offset = byteCount;
            this.directory[segments] = offset;
            this.directory[this.segments.length + segments] = s.pos;
            // Marking the source segment shared keeps SegmentPool.recycle from returning its array
            // to the pool and makes Segment.writeTo refuse to compact it as a sink.
            s.shared = true;
            segments++;
        }
    }

    @Override public String utf8() {
        return asByteString().utf8();
    }

    @Override public String base64() {
        return asByteString().base64();
    }

    @Override public String hex() {
        return asByteString().hex();
    }

    @Override public ByteString toAsciiLowerCase() {
        return asByteString().toAsciiLowerCase();
    }

    @Override public byte[] toByteArray() {
        // The last directory entry is the total size. Each copy takes limit - segmentOffset bytes,
        // the segment's share of the logical range, starting at its stored array position.
        byte[] result = new byte[directory[segments.length - 1]];
        int segmentOffset = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int pos = directory[segmentCount + s];
            int limit = directory[s];
            System.arraycopy(segments[s], pos, result, segmentOffset, limit - segmentOffset);
            segmentOffset = limit;
        }
        return result;
    }

    @Override public byte getByte(int pos) {
        // Bounds-checks pos against the total size before locating its segment.
        ByteUtils.checkOffsetAndCount(directory[segments.length - 1], pos, 1);
        int segment = segment(pos);
        int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
        int[] directory = this.directory;
        byte[][] segments = this.segments;
        // Translates the logical offset into the array: with directory [100, 120, 5, 0], pos 110
        // lies in segment 1, so the byte is segments[1][110 - 100 + 0].
        return segments[segment][pos - segmentOffset + directory[segments.length + segment]];
    }

    @Override public int size() {
        return directory[segments.length - 1];
    }

    @Override public boolean rangeEquals(
            int offset, ByteString other, int otherOffset, int byteCount) {
        // Out-of-range requests return false rather than throwing.
        if (offset < 0 || offset > size() - byteCount) {
            return false;
        }

        // Go segment-by-segment through this shared byte string, until we reach 'byteCount'.
        int segment = segment(offset);
        while (byteCount > 0) {
            // Find the sub-count of bytes to compare.
            int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
            int segmentSize = directory[segment] - segmentOffset;
            int subOffset = offset - segmentOffset + directory[segments.length + segment];
            // Compares no more than what remains in the current segment, so a range crossing a
            // boundary is checked in pieces, one segment per iteration.
            int subCount = Math.min(byteCount, segmentSize - (offset - segmentOffset));

            // Compare this sub-count.
            if (!other.rangeEqualsBytes(otherOffset, segments[segment], subOffset, subCount)) {
                return false;
            }

            // Advance to next sub-offset, byte-count and segment index.
            offset += subCount;
            otherOffset += subCount;
            byteCount -= subCount;
            segment++;
        }

        return true;
    }

    @Override public boolean rangeEqualsBytes(
            int offset, byte[] other, int otherOffset, int byteCount) {
        // Both ranges must fit inside their arrays; otherwise the result is false, not an
        // exception.
        if (offset < 0 || offset > size() - byteCount
                || otherOffset < 0 || otherOffset > other.length - byteCount) {
            return false;
        }

        // Go segment-by-segment through this shared byte string, until we reach 'byteCount'.
        int segment = segment(offset);
        while (byteCount > 0) {
            // Find the sub-count of bytes to compare.
            int segmentOffset = segment == 0 ? 0 : directory[segment - 1];
            int segmentSize = directory[segment] - segmentOffset;
            int subOffset = offset - segmentOffset + directory[segments.length + segment];
            int subCount = Math.min(byteCount, segmentSize - (offset - segmentOffset));

            // Compare this sub-count.
            if (!ByteUtils.arrayRangeEquals(
                    segments[segment], subOffset, other, otherOffset, subCount)) {
                return false;
            }

            // Advance to next sub-offset, byte-count and segment index.
            offset += subCount;
            otherOffset += subCount;
            byteCount -= subCount;
            segment++;
        }

        return true;
    }

    @Override public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ByteString) {
            ByteString that = (ByteString) o;
            // Sizes are compared first so that rangeEquals covers the whole of both strings.
            return that.size() == size() && rangeEquals(0, that, 0, size());
        } else {
            return false;
        }
    }

    @Override public int hashCode() {
        int result = hash;
        // A cached value of 0 means not yet computed, so a string whose hash really is 0 is
        // rehashed on every call.
        if (result != 0) return result;

        // Hash the segments in order, as if they were one contiguous array.
        result = 1;
        byte[][] segments = this.segments;
        int segmentOffset = 0;
        for (int s = 0, segmentCount = segments.length; s < segmentCount; s++) {
            int pos = directory[segmentCount + s];
            int limit = directory[s];
            // segmentLimit is the array index just past this segment's last used byte: its start
            // position plus its length in the logical range.
            for (int i = pos, segmentLimit = pos + (limit - segmentOffset); i < segmentLimit; i++) {
                result = 31 * result + segments[s][i];
            }
            segmentOffset = limit;
        }
        return hash = result;
    }

    @Override public String toString() {
        return asByteString().toString();
    }

    /** Returns a copy of this as a non-segmented byte string. */
    public final ByteString asByteString() {
        return new ByteString(toByteArray());
    }

    @Override public ByteString substring(int beginIndex, int endIndex) {
        return asByteString().substring(beginIndex, endIndex);
    }

    /** Returns the index of the segment that {@code pos} is in. */
    public final int segment(int pos) {
        // Searches for pos + 1 because the directory holds exclusive ends: with ends [100, 120],
        // pos 99 finds 100 at index 0, while pos 100 searches 101, misses, and the insertion point
        // 1 is recovered with ~i.
        int i = Arrays.binarySearch(directory, 0, segments.length, pos + 1);
        return i >= 0 ? i : ~i;
    }

    @Override public void writeTo(Buffer buffer) {
        int offset = 0;
        for (int s = 0, segmentCount = segments.length, pos = segmentCount; s < segmentCount; s++) {
            int i = directory[pos + s];
            int limit = directory[s];
            // Each new segment wraps the same array without copying; being shared and not owner,
            // Segment.writeTo will not append into it when it is a sink.
            Segment segment = new Segment(segments[s], i, i + limit - offset,
                    /* shared= */true, /* owner= */false);
            // The buffer's segments form a circular list: an empty buffer gets a segment linked to
            // itself, otherwise the segment goes after head.prev, the tail.
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                buffer.head.prev.insertAfter(segment);
            }
            offset = limit;
        }
        // After the loop, offset equals the last directory entry, the total number of bytes
        // appended.
        buffer.size += offset;
    }
}
