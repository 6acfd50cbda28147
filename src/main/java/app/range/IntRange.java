/*
 * Specializes IntProgression to step 1 with closed bounds, giving value equality and hashing in
 * which every empty range counts as equal.
 */
package app.range;

public final class IntRange extends IntProgression {
    static {
        new IntRange(1, 0);
    }

    public IntRange(int start, int endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj instanceof IntRange) {
            // Any two empty ranges are equal whatever their bounds, for example 5..3 and 2..1.
            if (isEmpty() && ((IntRange) obj).isEmpty()) {
                return true;
            }
            IntProgression intProgression = (IntRange) obj;
            if (!(this.first == intProgression.first && this.last == intProgression.last)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        if (isEmpty()) {
            // Kept consistent with equals: every empty range hashes to −1, and otherwise 1..3
            // hashes to 31 + 3 = 34.
            return -1;
        }
        return (this.first * 31) + this.last;
    }

    public boolean isEmpty() {
        return this.first > this.last;
    }

    @Override // java.lang.Object
    public String toString() {
        // Empty ranges still print their bounds, such as "5..3".
        return this.first + ".." + this.last;
    }
}
