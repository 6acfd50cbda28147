/*
 * Holds bytes in a plain array and offers text forms (UTF-8, Base64, lowercase hex), range
 * comparison, copies and writing into a Buffer. Range comparison is double-dispatched: rangeEquals
 * asks the other string to compare its own storage against this array, so each side only has to
 * know how to compare itself with a plain array. equals and hashCode depend only on content, and
 * the hash is kept after its first computation.
 */
package app.io.buffer;

import java.util.Arrays;
import java.util.Base64;

/**
 * An immutable sequence of bytes held in one array. SegmentedByteString passes null and reads its
 * bytes from segments instead.
 */
public class ByteString {
    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * Not copied by the constructor or by writeTo, so a caller must not change the array it passed
     * in afterwards.
     */
    final byte[] data;

    /** Cached hashCode; zero means not yet computed. */
    transient int hash;

    public ByteString(byte[] data) {
        this.data = data;
    }

    public String utf8() {
        return new String(data, ByteUtils.UTF8);
    }

    public String base64() {
        return Base64.getEncoder().encodeToString(data);
    }

    public String hex() {
        char[] result = new char[data.length * 2];
        int c = 0;
        for (byte b : data) {
            // High nibble first: 0x3F gives '3' then 'f'. The mask after the shift drops the sign
            // bits of a negative byte, so 0xF0 (-16) gives 'f' then '0'.
            result[c++] = HEX_DIGITS[(b >> 4) & 0xf];
            result[c++] = HEX_DIGITS[b & 0xf];
        }
        return new String(result);
    }

    /** Returns this string with A-Z turned into a-z; this itself if it holds none. */
    public ByteString toAsciiLowerCase() {
        // Works on a copy so the held array is never changed. Only bytes in A-Z move; all others,
        // including the negative bytes of UTF-8 multibyte characters, stay as they are.
        byte[] lower = data.clone();
        for (int i = 0; i < lower.length; i++) {
            if (lower[i] >= 'A' && lower[i] <= 'Z') lower[i] += 'a' - 'A';
        }
        return Arrays.equals(lower, data) ? this : new ByteString(lower);
    }

    public byte[] toByteArray() {
        return data.clone();
    }

    public byte getByte(int pos) {
        return data[pos];
    }

    public int size() {
        return data.length;
    }

    /** True if byteCount bytes from offset equal those of other from otherOffset. */
    public boolean rangeEquals(int offset, ByteString other, int otherOffset, int byteCount) {
        return other.rangeEqualsBytes(otherOffset, data, offset, byteCount);
    }

    /** True if byteCount bytes from offset equal those of other from otherOffset. */
    public boolean rangeEqualsBytes(int offset, byte[] other, int otherOffset, int byteCount) {
        // Bounds are checked first, so a bad offset or count returns false rather than throwing.
        // For example, size 11, offset 8 and count 4 give 8 <= 7, which is false.
        return offset >= 0 && offset <= data.length - byteCount
                && otherOffset >= 0 && otherOffset <= other.length - byteCount
                && ByteUtils.arrayRangeEquals(data, offset, other, otherOffset, byteCount);
    }

    public ByteString substring(int beginIndex, int endIndex) {
        // checkOffsetAndCount gets a count of endIndex minus beginIndex; for example, 2 and 5 give
        // a count of 3. The copy means the substring does not share this array.
        ByteUtils.checkOffsetAndCount(data.length, beginIndex, endIndex - beginIndex);
        return new ByteString(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    /** Appends these bytes to buffer as shared segments of at most 8192 bytes, without copying. */
    public void writeTo(Buffer buffer) {
        // For 20000 bytes this makes three segments, over 0-8192, 8192-16384 and 16384-20000. An
        // empty string adds none.
        for (int pos = 0; pos < data.length; pos += 8192) {
            // Each segment points into data itself, and its pos and limit bound its slice.
            Segment segment = new Segment(data, pos, Math.min(pos + 8192, data.length),
                    /* shared= */true, /* owner= */false);
            // An empty buffer gets a one-segment ring that links to itself. Otherwise head.prev is
            // the tail, and appending after it keeps the bytes in order.
            if (buffer.head == null) {
                segment.prev = segment;
                segment.next = segment;
                buffer.head = segment;
            } else {
                buffer.head.prev.insertAfter(segment);
            }
        }
        // Added once for the whole length after the loop, which is zero for an empty string.
        buffer.size += data.length;
    }

    @Override public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof ByteString)) return false;
        ByteString that = (ByteString) o;
        // Sizes are compared first, then the other side compares its bytes with this array. This
        // lets a ByteString with a different storage still equal one backed by a single array.
        return that.size() == data.length && that.rangeEqualsBytes(0, data, 0, data.length);
    }

    @Override public int hashCode() {
        int result = hash;
        // A content hash that happens to be 0 is computed again on every call, because 0 also
        // means not yet computed.
        return result != 0 ? result : (hash = Arrays.hashCode(data));
    }

    @Override public String toString() {
        return "[hex=" + hex() + "]";
    }
}
