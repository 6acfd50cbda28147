package app.io.buffer;

import java.nio.charset.Charset;

public final class ByteUtils {
    public static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * No bounds checks; callers must validate both ranges first. A byteCount of zero or less
     * returns true.
     */
    public static boolean arrayRangeEquals(
        byte[] a, int aOffset, byte[] b, int bOffset, int byteCount) {
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }

    /**
     * Throws an {@link ArrayIndexOutOfBoundsException} if {@code arrayLength < offset + byteCount}
     * <b>or</b> if {@code offset} or {@code byteCount} is negative.
     */
    public static void checkOffsetAndCount(long arrayLength, long offset, long byteCount) {
        // The OR is negative if either value is, because the sign bit survives. Subtracting
        // instead of adding offset + byteCount avoids overflow.
        if ((offset | byteCount) < 0 || offset > arrayLength || arrayLength - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                String.format("size=%s offset=%s byteCount=%s", arrayLength, offset, byteCount));
        }
    }
}
