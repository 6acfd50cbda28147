/*
 * Turns the first row of the query result into a ProSubscription, or into null when the result is
 * empty. The cursor is closed on every path, but releasing the query is left to whoever acquired
 * it.
 */
package app.db.billing;

import android.database.Cursor;

import java.util.concurrent.Callable;

import app.data.billing.ProSubscription;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * Reads the premium subscription row, or null, with the given query; its LiveData runs it again after writes.
 */
public final class PremiumSubsCallable implements Callable<ProSubscription> {
    public final BillingDaoImpl dao;
    public final RoomSQLiteQuery query;

    public PremiumSubsCallable(BillingDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public ProSubscription call() {
        Cursor cursor = q.w.p.b.c(dao.database, query, false, null);
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // entitled is read back as an int, and any nonzero value counts as entitled. The
            // stored id then replaces the default 1.
            ProSubscription row = new ProSubscription(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "entitled")) != 0);
            row.id = cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
            return row;
        } finally {
            cursor.close();
        }
    }
}
