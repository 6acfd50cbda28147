/*
 * Keeps one process-wide repository holding the Application and the TimerDatabase obtained from
 * it, created on first request through double-checked locking in the companion.
 */
package app.data;

import android.app.Application;

import org.torneno.wodtimer.database.TimerDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TimerDatabaseRepository {
    public static volatile TimerDatabaseRepository instance;

    public static final TimerDatabaseRepository.Companion companion = new TimerDatabaseRepository.Companion(null);

    public static TimerDatabaseRepository getInstance(Application application) {
        return companion.getInstance(application);
    }
    public final Application application;
    public final TimerDatabase database;

    public TimerDatabaseRepository(Application application) {
        this.application = application;
        this.database = TimerDatabase.companion.getInstance(application);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final TimerDatabaseRepository getInstance(Application application) {
            // Null throws even when the instance already exists, since this check comes first.
            if (application == null) {
                Intrinsics.checkNotNullParameter(application, "application");
                throw null;
            }
            TimerDatabaseRepository current = TimerDatabaseRepository.instance;
            if (current == null) {
                synchronized (this) {
                    // The second read under the lock keeps racing threads from building two
                    // repositories.
                    current = TimerDatabaseRepository.instance;
                    if (current == null) {
                        // Only the first caller's application is used; later calls passing another
                        // application get this same instance.
                        current = new TimerDatabaseRepository(application);
                        TimerDatabaseRepository.instance = current;
                    }
                }
            }
            return current;
        }
    }
}
