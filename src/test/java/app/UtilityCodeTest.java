/*
 * Checks the utility classes through their visible results: each test builds its inputs by hand,
 * drives the class and asserts on the outcome. The pool test resets SegmentPool's static head and
 * byteCount itself rather than rely on an empty pool. HELLO is the common reference that the
 * segmented strings are compared against.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.Test;

import app.io.buffer.Buffer;
import app.io.buffer.ByteString;
import app.io.buffer.ByteUtils;
import app.io.buffer.Segment;
import app.io.buffer.SegmentPool;
import app.io.buffer.SegmentedByteString;
import app.random.StoredRandom;
import app.random.threadlocal.CurrentThreadRandom;
import app.range.IntProgression;
import app.range.IntRange;

/** The utility packages: byte strings over segments, the segment pool, progressions, randoms. */
public class UtilityCodeTest {
    private static final ByteString HELLO = new ByteString("hello world".getBytes(ByteUtils.UTF8));

    @Test
    public void segmentedByteStringMatchesPlainByteString() {
        // "hello " at pos 3 of one segment, "world" at pos 0 of the next.
        Segment first = new Segment();
        // The bytes start at offset 3 of the first array, so pos 3 and limit 9 mark exactly those
        // 6 bytes.
        System.arraycopy("hello ".getBytes(ByteUtils.UTF8), 0, first.data, 3, 6);
        first.pos = 3;
        first.limit = 9;
        // A lone segment points to itself both ways, forming the ring that insertAfter links the
        // second segment into.
        first.prev = first.next = first;
        Segment second = new Segment();
        System.arraycopy("world".getBytes(ByteUtils.UTF8), 0, second.data, 0, 5);
        second.limit = 5;
        first.insertAfter(second);
        Buffer buffer = new Buffer();
        buffer.head = first;
        // size must agree with the segments: 6 + 5 = 11.
        buffer.size = 11;

        SegmentedByteString segmented = new SegmentedByteString(buffer, 11);
        // Building a SegmentedByteString is expected to mark the buffer's segments shared.
        assertTrue(first.shared && second.shared);
        // Checked both ways, because each side's equals asks the other to compare its bytes.
        assertEquals(HELLO, segmented);
        assertEquals(segmented, HELLO);
        // Equal objects must also hash alike, across the two storages.
        assertEquals(HELLO.hashCode(), segmented.hashCode());
        // Index 6 falls past the 6 bytes of the first segment, so it is the second segment's byte
        // 0, which is 'w'.
        assertEquals('w', segmented.getByte(6));
        // Bytes 4 to 7 are "o wo" on both sides, so this is true. Shifting the other side by one
        // compares "o wo" with " wor", which is false.
        assertTrue(segmented.rangeEquals(4, HELLO, 4, 4));
        assertFalse(segmented.rangeEquals(4, HELLO, 5, 4));
        // Offset 8 with a count of 4 runs past the 11-byte end, which must give false rather than
        // an exception.
        assertFalse(segmented.rangeEquals(8, HELLO, 8, 4));
        assertArrayEquals("hello world".getBytes(ByteUtils.UTF8), segmented.toByteArray());
        // byteCount 8 takes only the first 8 bytes, fewer than the buffer holds.
        assertEquals(new ByteString("hello wo".getBytes(ByteUtils.UTF8)), new SegmentedByteString(buffer, 8));

        Buffer copy = new Buffer();
        HELLO.writeTo(copy);
        segmented.writeTo(copy);
        // 22 bytes: 11 written as shared segments over HELLO's array, then 11 from the segmented
        // string.
        assertEquals(22, copy.size);
        assertEquals("hello worldhello world", new SegmentedByteString(copy, 22).asByteString().utf8());
    }

    @Test
    public void segmentPoolKeepsEightUnsharedDetachedSegments() {
        // The pool is static, so state left by other code is cleared first.
        SegmentPool.head = null;
        SegmentPool.byteCount = 0;
        List<Segment> recycled = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            Segment segment = new Segment();
            segment.limit = 100;
            SegmentPool.recycle(segment);
            recycled.add(segment);
        }
        // Nine segments go in, but the count stops at 65536, eight segments of 8192, so the ninth
        // is not kept.
        assertEquals(64 * 1024, SegmentPool.byteCount);
        Segment taken = SegmentPool.take();
        // The pool hands back the last segment it accepted, index 7, so it works as a stack.
        assertSame(recycled.get(7), taken);
        // A taken segment comes back detached, with next null, and emptied, with limit 0, though
        // it went in with limit 100.
        assertNull(taken.next);
        assertEquals(0, taken.limit);
        // Taking one removes 8192 from the count: 65536 becomes 57344.
        assertEquals(56 * 1024, SegmentPool.byteCount);

        SegmentPool.head = null;
        SegmentPool.byteCount = 0;
        // A shared segment is not pooled: recycle leaves head null, and take then makes a new
        // segment.
        taken.shared = true;
        SegmentPool.recycle(taken);
        assertNull(SegmentPool.head);
        assertNotSame(taken, SegmentPool.take());
        // A segment that is still linked, with next not null, must be refused with
        // IllegalArgumentException.
        taken.next = taken;
        try {
            SegmentPool.recycle(taken);
            fail();
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    public void progressionsAlignLastAndIterateBothWays() {
        // last is aligned down to the step: from -5 by 3 the values are -5, -2, 1 and 4, and 7
        // would pass 5.
        assertEquals(4, new IntProgression(-5, 5, 3).last);
        assertEquals(Arrays.asList(0, 3, 6, 9), elements(new IntProgression(0, 10, 3)));
        // A negative step counts down and stops at 1, the last value reached before passing 0.
        assertEquals(Arrays.asList(10, 7, 4, 1), elements(new IntProgression(10, 0, -3)));
        IntRange empty = new IntRange(5, 1);
        // Empty ranges are equal whatever their bounds: 5..1 and 3..0 both hold nothing.
        assertEquals(new IntRange(3, 0), empty);
        Iterator<?> iterator = empty.iterator();
        // An empty range's iterator has nothing, and next throws NoSuchElementException.
        assertFalse(iterator.hasNext());
        try {
            iterator.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
    }

    @Test
    public void randomAdaptersKeepOneGeneratorPerThread() throws InterruptedException {
        StoredRandom stored = new StoredRandom();
        Random mine = stored.getRandom();
        // The same thread gets the same generator on every call, while another thread gets its
        // own.
        assertSame(mine, stored.getRandom());
        Random[] other = new Random[1];
        Thread thread = new Thread(() -> other[0] = stored.getRandom());
        thread.start();
        thread.join();
        assertNotSame(mine, other[0]);
        // nextFloat2 must give a value in [0, 1).
        float f = stored.nextFloat2();
        assertTrue(f >= 0 && f < 1);

        CurrentThreadRandom current = new CurrentThreadRandom();
        // Expected to hand out the calling thread's ThreadLocalRandom rather than a generator of
        // its own.
        assertSame(ThreadLocalRandom.current(), current.getRandom());
        f = current.nextFloat2();
        assertTrue(f >= 0 && f < 1);
    }

    /**
     * Collects by iterating, so the iterator itself is what gets tested.
     */
    private static List<Object> elements(Iterable<?> progression) {
        List<Object> result = new ArrayList<>();
        for (Object element : progression) {
            result.add(element);
        }
        return result;
    }
}
