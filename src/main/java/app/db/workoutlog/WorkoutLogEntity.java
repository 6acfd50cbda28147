/*
 * Describes one stored workout log row, with value semantics over its content. The nine-argument
 * constructor sets every field except id, which stays 0 until assigned. The masked constructor
 * swaps in defaults for selected arguments, and the no-argument constructor uses it with every
 * default. equals, hashCode and toString all cover the same nine fields and leave id out.
 */
package app.db.workoutlog;

import java.util.Objects;

import org.torneno.wodtimer.domain.WorkoutType;

public final class WorkoutLogEntity {
    /**
     * Left at 0 by every constructor; only direct assignment changes it.
     */
    public long id;
    public WorkoutType type;
    public String name;
    public String notes;
    public int rounds;
    public long work;
    public long rest;
    public int sets;
    public long timeCapMillis;
    /**
     * The only final field, so a log's time stamp is fixed at construction.
     */
    public final long timeStamp;

    public WorkoutLogEntity(WorkoutType type, String name, String notes, int rounds, long work, long rest, int sets,
            long timeCapMillis, long timeStamp) {
        this.type = type;
        this.name = name;
        this.notes = notes;
        this.rounds = rounds;
        this.work = work;
        this.rest = rest;
        this.sets = sets;
        this.timeCapMillis = timeCapMillis;
        this.timeStamp = timeStamp;
    }

    public WorkoutLogEntity() {
        // 511 is 0x1FF, all nine mask bits, giving AMRAP, an empty name and notes, zeros for every
        // count and duration, and the current time as the time stamp; the other arguments are
        // ignored.
        this(null, null, null, 0, 0L, 0L, 0, 0L, 0L, 511);
    }

    // Uses the default value for every argument whose bit is set in defaultsMask.
    public WorkoutLogEntity(WorkoutType type, String name, String notes, int rounds, long work, long rest, int sets,
            long timeCapMillis, long timeStamp, int defaultsMask) {
        // Bit 0x100 selects the time stamp, which is read once here; for a mask of 0x104 the notes
        // become empty and the time stamp becomes the current time, while the passed type, name
        // and numbers are kept.
        this((defaultsMask & 1) != 0 ? WorkoutType.AMRAP : type, (defaultsMask & 2) != 0 ? "" : name,
                (defaultsMask & 4) == 0 ? notes : "", (defaultsMask & 8) != 0 ? 0 : rounds,
                (defaultsMask & 0x10) != 0 ? 0L : work, (defaultsMask & 0x20) != 0 ? 0L : rest,
                (defaultsMask & 0x40) == 0 ? sets : 0, (defaultsMask & 0x80) == 0 ? timeCapMillis : 0L,
                (defaultsMask & 0x100) != 0 ? System.currentTimeMillis() : timeStamp);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof WorkoutLogEntity)) {
            return false;
        }
        WorkoutLogEntity other = (WorkoutLogEntity) o;
        return Objects.equals(type, other.type) && Objects.equals(name, other.name)
                && Objects.equals(notes, other.notes) && rounds == other.rounds && work == other.work
                && rest == other.rest && sets == other.sets && timeCapMillis == other.timeCapMillis
                && timeStamp == other.timeStamp;
    }

    @Override
    public int hashCode() {
        int result = (type != null ? type.hashCode() : 0) * 31;
        result = (result + (name != null ? name.hashCode() : 0)) * 31;
        // Combines the same fields in the same order as equals with a multiply-by-31 chain, so
        // equal logs produce equal hashes.
        return ((((((result + (notes != null ? notes.hashCode() : 0)) * 31 + rounds) * 31 + Long.hashCode(work)) * 31
                + Long.hashCode(rest)) * 31 + sets) * 31 + Long.hashCode(timeCapMillis)) * 31
                + Long.hashCode(timeStamp);
    }

    @Override
    public String toString() {
        return new StringBuilder("DatabaseWorkoutLog(type=").append(type).append(", name=").append(name)
                .append(", notes=").append(notes).append(", rounds=").append(rounds).append(", work=").append(work)
                .append(", rest=").append(rest).append(", sets=").append(sets).append(", timeCapMillis=")
                .append(timeCapMillis).append(", timeStamp=").append(timeStamp).append(")").toString();
    }
}
