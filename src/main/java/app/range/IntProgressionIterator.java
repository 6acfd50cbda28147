/*
 * Walks a progression by adding step until it reaches finalElement, then returns that element once
 * and stops; isNextAvailable is the only end signal hasNext reports.
 */
package app.range;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {
    public final int finalElement;
    public boolean isNextAvailable;
    public final int step;
    public int next;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasElements = false;
        // The progression is empty when the bounds point against the step, for example first 5,
        // last 3, step 1.
        if (step > 0 ? first <= last : first >= last) {
            hasElements = true;
        }
        this.isNextAvailable = hasElements;
        // For an empty progression next starts at last, so the first nextInt matches finalElement
        // with no element left and throws.
        this.next = !hasElements ? last : first;
    }

    @Override // kotlin.collections.IntIterator
    public int nextInt() {
        int i = this.next;
        // Requires last to be reachable from first by whole steps, which IntProgression ensures.
        // The final element is returned without adding step, so a last of Integer.MAX_VALUE does
        // not overflow. For 0, 9, 3 this yields 0, 3, 6, then 9.
        if (i != this.finalElement) {
            this.next = this.step + i;
            return i;
        } else if (this.isNextAvailable) {
            this.isNextAvailable = false;
            return i;
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
        return this.isNextAvailable;
    }
}
