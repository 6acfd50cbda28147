// Stand-in for AsyncListDiffer's diff task (obfuscated q.v.b.d): diffs the old and new list with
// the ItemCallback, then on the main thread, if no newer list was submitted meanwhile, makes the
// new list current and reports the changes.
package q.v.b;

import java.util.Collections;
import java.util.List;

public final class d implements Runnable {
    private final e differ;
    private final List oldList;
    private final List newList;
    private final int generation;

    public d(e differ, List oldList, List newList, int generation) {
        this.differ = differ;
        this.oldList = oldList;
        this.newList = newList;
        this.generation = generation;
    }

    @Override
    public void run() {
        q_2.d callback = differ.b.b;
        // Items kept at the start and at the end; what lies between is removed and inserted.
        int start = 0;
        while (start < oldList.size() && start < newList.size() && callback.a(oldList.get(start), newList.get(start))) {
            start++;
        }
        int oldEnd = oldList.size();
        int newEnd = newList.size();
        while (oldEnd > start && newEnd > start && callback.a(oldList.get(oldEnd - 1), newList.get(newEnd - 1))) {
            oldEnd--;
            newEnd--;
        }
        boolean[] changed = new boolean[newList.size()];
        for (int i = 0; i < newList.size(); i++) {
            int oldIndex = i < start ? i : i >= newEnd ? i - newEnd + oldEnd : -1;
            changed[i] = oldIndex >= 0 && !callback.b(oldList.get(oldIndex), newList.get(i));
        }
        // Unlike DiffUtil, which finds a shortest edit script and can report moves, this reports
        // one removed block and one inserted block between the common ends, so surviving middle
        // items are rebound.
        int from = start;
        int removed = oldEnd - start;
        int inserted = newEnd - start;
        differ.c.execute(() -> {
            if (generation != differ.f) {
                return;
            }
            differ.d = newList;
            differ.e = Collections.unmodifiableList(newList);
            if (removed > 0) {
                differ.a.b(from, removed);
            }
            if (inserted > 0) {
                differ.a.c(from, inserted);
            }
            for (int i = 0; i < changed.length; i++) {
                if (changed[i]) {
                    differ.a.a(i, 1);
                }
            }
        });
    }
}
