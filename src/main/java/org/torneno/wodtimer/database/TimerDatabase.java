/*
 * Provides one lazily built Room database file, "wod_timer_db", and exposes its three DAOs. The
 * static getInstance delegates to the companion object. The companion uses double-checked locking
 * on the volatile INSTANCE, so concurrent first callers build only one database.
 */
package org.torneno.wodtimer.database;

import android.content.Context;

import androidx.room.Room;

import app.wod.timer.db.billing.EntitlementDao;
import app.wod.timer.db.billing.SkuDao;
import app.db.workoutlog.WorkoutLogDao;

import q.w.h;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TimerDatabase extends h {

    /**
     * volatile, so the unlocked read in getInstance sees either null or a fully built instance.
     */
    public static volatile TimerDatabase INSTANCE;

    public abstract SkuDao skuDao();

    public abstract WorkoutLogDao logsDao();

    public abstract EntitlementDao entitlementDao();

    public final static TimerDatabase.Companion companion = new TimerDatabase.Companion(null);

    public static TimerDatabase getInstance(Context context) {
        return companion.getInstance(context);
    }

    public static final class Companion {

        public final TimerDatabase getInstance(Context context) {
            TimerDatabase localInstance = INSTANCE;
            // The second read inside the lock catches a database built by another thread between
            // the first check and entering the monitor.
            if (localInstance == null) {
                synchronized(this) {
                    localInstance = INSTANCE;
                    if (localInstance == null) {
                        // The application context is used so the long-lived singleton keeps no
                        // reference to the caller's activity or service.
                        Context applicationContext = context.getApplicationContext();
                        h.a builder = Room.databaseBuilder(applicationContext, TimerDatabase.class, "wod_timer_db");
                        builder.i = false;
                        builder.j = true;
                        h database = builder.b();
                        // INSTANCE is assigned only after the build returns, so readers never see
                        // a partly built database.
                        localInstance = INSTANCE = (TimerDatabase)database;
                    }
                }
            }

            return localInstance;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

}
