/*
 * Holds an arithmetic sequence of ints whose last bound the constructor moves onto the step grid,
 * then hands first, last and step to IntProgressionIterator for iteration.
 */
package app.range;

import java.util.Iterator;

import app.shared.common.util.AppActions;

public class IntProgression implements Iterable<Integer> {
    public final int first;
    public final int last;
    public final int step;

    /**
     * Rejects step 0, and also Integer.MIN_VALUE because the negative branch negates the step.
     */
    public IntProgression(int start, int end, int step) {
        if (step != 0) {
            if (step != Integer.MIN_VALUE) {
                this.first = start;
                // Align the last element so that it is reachable from the first one by whole steps.
                if (step > 0) {
                    // Only a rising range with start below end is trimmed; if start is equal to or
                    // above end, end is kept, so start above end gives an empty progression.
                    if (start < end) {
                        // For start 0, end 10, step 3 the subtracted term is (10 mod 3 − 0 mod 3)
                        // mod 3 = 1, so last becomes 9.
                        end -= AppActions.mod(AppActions.mod(end, step) - AppActions.mod(start, step), step);
                    }
                } else if (step >= 0) {
                    throw new IllegalArgumentException("Step is zero.");
                } else if (start > end) {
                    int negatedStep = -step;
                    end += AppActions.mod(AppActions.mod(start, negatedStep) - AppActions.mod(end, negatedStep), negatedStep);
                }
                this.last = end;
                this.step = step;
                return;
            }
            throw new IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.");
        }
        throw new IllegalArgumentException("Step must be non-zero.");
    }

    @Override // java.lang.Iterable
    public Iterator iterator() {
        return new IntProgressionIterator(this.first, this.last, this.step);
    }
}
