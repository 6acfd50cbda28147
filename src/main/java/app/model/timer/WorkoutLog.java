/*
 * Immutable record of a logged workout with value semantics: the constructor rejects a null type,
 * name or notes with an exception, and equals, hashCode and toString all cover the same ten
 * fields. Two logs are equal only when every field matches, id and timeStamp included, so the same
 * workout saved twice under different ids compares unequal.
 */
package app.model.timer;

import org.torneno.wodtimer.domain.WorkoutType;

import kotlin.jvm.internal.Intrinsics;

/**
 * One saved workout. Work, rest and the time cap are in milliseconds. LogItemBinding
 * formats timeStamp as epoch milliseconds.
 */
public final class WorkoutLog {
    public final long id;
    public final String name;
    public final String notes;
    public final int rounds;
    public final long restSeconds;
    public final int sets;
    /**
     * 0 means no time cap; LogItemBinding shows the no-time-cap text for it.
     */
    public final long timeCapMillis;
    public final long timeStamp;
    public final WorkoutType type;
    public final long workSeconds;

    public WorkoutLog(long id, WorkoutType type, String name, String notes, int rounds, long workSeconds, long restSeconds, int sets, long timeCapMillis, long timeStamp) {
        // Checks run in the order type, name, notes; the first null found is the one reported, and
        // no field is assigned until all three pass.
        if (type == null) {
            Intrinsics.checkNotNullParameter(type, "type");
            throw null;
        } else if (name == null) {
            Intrinsics.checkNotNullParameter(name, "name");
            throw null;
        } else if (notes != null) {
            this.id = id;
            this.type = type;
            this.name = name;
            this.notes = notes;
            this.rounds = rounds;
            this.workSeconds = workSeconds;
            this.restSeconds = restSeconds;
            this.sets = sets;
            this.timeCapMillis = timeCapMillis;
            this.timeStamp = timeStamp;
        } else {
            Intrinsics.checkNotNullParameter(notes, "notes");
            throw null;
        }
    }

    public int hashCode() {
        int roundsHash;
        int setsHash;
        // A 31-multiplier fold over the fields in the same order as the equals test, so equal logs
        // always hash alike; int overflow during the fold simply wraps.
        int hashCode = ((((((Long.valueOf(this.id).hashCode() * 31) + this.type.hashCode()) * 31) + this.name.hashCode()) * 31) + this.notes.hashCode()) * 31;
        roundsHash = Integer.valueOf(this.rounds).hashCode();
        int hashCode2 = ((((roundsHash + hashCode) * 31) + Long.valueOf(this.workSeconds).hashCode()) * 31) + Long.valueOf(this.restSeconds).hashCode();
        setsHash = Integer.valueOf(this.sets).hashCode();
        return (((((hashCode2 * 31) + setsHash) * 31) + Long.valueOf(this.timeCapMillis).hashCode()) * 31) + Long.valueOf(this.timeStamp).hashCode();
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WorkoutLog) {
                WorkoutLog workoutLog = (WorkoutLog) obj;
                // type is an enum, so areEqual amounts to identity here; name and notes are
                // compared by content.
                if (this.id == workoutLog.id && Intrinsics.areEqual(this.type, workoutLog.type) && Intrinsics.areEqual(this.name, workoutLog.name) && Intrinsics.areEqual(this.notes, workoutLog.notes) && this.rounds == workoutLog.rounds && this.workSeconds == workoutLog.workSeconds && this.restSeconds == workoutLog.restSeconds && this.sets == workoutLog.sets && this.timeCapMillis == workoutLog.timeCapMillis && this.timeStamp == workoutLog.timeStamp) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("WorkoutLog(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", notes=");
        sb.append(this.notes);
        sb.append(", rounds=");
        sb.append(this.rounds);
        // Labels workSeconds and restSeconds as work and rest.
        sb.append(", work=");
        sb.append(this.workSeconds);
        sb.append(", rest=");
        sb.append(this.restSeconds);
        sb.append(", sets=");
        sb.append(this.sets);
        sb.append(", timeCapMillis=");
        sb.append(this.timeCapMillis);
        sb.append(", timeStamp=");
        sb.append(this.timeStamp);
        sb.append(")");
        return sb.toString();
    }
}
