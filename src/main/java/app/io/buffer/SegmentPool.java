package app.io.buffer;

import javax.annotation.Nullable;

/**
 * A static, lock-guarded free list holding at most 64 KiB / 8192 = 8 segments.
 */
public final class SegmentPool {
    /** The maximum number of bytes to pool. */
    private static final long MAX_SIZE = 64 * 1024; // 64 KiB.

    /** Singly-linked list of segments. */
    @Nullable public static Segment head;

    /** Total bytes in this pool. */
    public static long byteCount;

    public static void recycle(Segment segment) {
        // Only detached segments are accepted; pushing a still-linked one would corrupt its list.
        if (segment.next != null || segment.prev != null) throw new IllegalArgumentException();
        // Shared arrays may still be read elsewhere, so they are never reused.
        if (segment.shared) return; // This segment cannot be recycled.
        synchronized (SegmentPool.class) {
            if (byteCount + 8192L > MAX_SIZE) return; // Pool is full.
            byteCount += 8192L;
            segment.next = head;
            segment.pos = segment.limit = 0;
            head = segment;
        }
    }

    /**
     * Returns a new segment. This either comes from the pool or is freshly allocated.
     */
    public static Segment take() {
        synchronized (SegmentPool.class) {
            if (head != null) {
                Segment result = head;
                head = result.next;
                // Detach it so the caller gets an unlinked segment.
                result.next = null;
                byteCount -= 8192L;
                return result;
            }
        }
        return new Segment(); // Pool is empty. Don't zero-fill while holding a lock.
    }
}
