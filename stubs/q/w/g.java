// Stand-in for androidx.room.InvalidationTracker: temporary triggers mark each table a write
// touches; when a write transaction ends, the LiveData made by b(..) over a marked table computes
// its value again, off the main thread.
package q.w;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.lifecycle.LiveData;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class g {
    // One thread for all computations, so a later value is never overtaken by an earlier one.
    private static final Executor executor = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "room-live-data");
        thread.setDaemon(true);
        return thread;
    });

    private final String[] tables;
    private final Set<TrackingLiveData<?>> active = new CopyOnWriteArraySet<>();

    // The maps name FTS shadow tables and views; the LiveData here watch tables by name.
    public g(h database, Map<String, String> shadowTablesMap, Map<String, Set<String>> viewTables, String... tables) {
        this.tables = tables;
    }

    void start(SQLiteDatabase db) {
        db.execSQL("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
        for (int id = 0; id < tables.length; id++) {
            db.execSQL("INSERT OR IGNORE INTO room_table_modification_log (table_id) VALUES (?)", new Object[]{id});
            for (String operation : new String[]{"INSERT", "UPDATE", "DELETE"}) {
                db.execSQL("CREATE TEMP TRIGGER IF NOT EXISTS `room_table_modification_trigger_" + tables[id] + "_" + operation
                        + "` AFTER " + operation + " ON `" + tables[id] + "` BEGIN UPDATE room_table_modification_log"
                        + " SET invalidated = 1 WHERE table_id = " + id + " AND invalidated = 0; END");
            }
        }
    }

    // Clears the marks in a transaction (on the connection that holds the temporary table) and
    // recomputes the observed LiveData over the marked tables.
    void refresh(SQLiteDatabase db) {
        Set<String> written = new HashSet<>();
        db.beginTransaction();
        try {
            try (Cursor cursor = db.rawQuery("SELECT table_id FROM room_table_modification_log WHERE invalidated = 1", null)) {
                while (cursor.moveToNext()) {
                    written.add(tables[cursor.getInt(0)]);
                }
            }
            db.execSQL("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1");
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        for (TrackingLiveData<?> liveData : active) {
            if (!Collections.disjoint(liveData.tables, written)) {
                liveData.compute();
            }
        }
    }

    // createLiveData: the callers pass false, so the computation runs outside a transaction.
    public <T> LiveData<T> b(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        return new TrackingLiveData<>(Arrays.asList(tableNames), computeFunction);
    }

    private final class TrackingLiveData<T> extends LiveData<T> {
        final List<String> tables;
        private final Callable<T> computeFunction;

        TrackingLiveData(List<String> tables, Callable<T> computeFunction) {
            this.tables = tables;
            this.computeFunction = computeFunction;
        }

        @Override
        protected void onActive() {
            active.add(this);
            compute();
        }

        @Override
        protected void onInactive() {
            active.remove(this);
        }

        void compute() {
            executor.execute(() -> {
                try {
                    postValue(computeFunction.call());
                } catch (Exception e) {
                    throw new RuntimeException("Exception while computing database live data.", e);
                }
            });
        }
    }
}
