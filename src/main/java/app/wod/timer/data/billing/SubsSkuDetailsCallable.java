/*
 * Adds nothing to InAppSkuDetailsCallable; the subscription rows differ only in the query the
 * caller passes in.
 */
package app.wod.timer.data.billing;

import app.wod.timer.db.billing.SkuDaoImpl;

import androidx.room.RoomSQLiteQuery;

/**
 * The same reading as InAppSkuDetailsCallable; its query selects the subscription rows.
 */
public final class SubsSkuDetailsCallable extends InAppSkuDetailsCallable {

    public SubsSkuDetailsCallable(SkuDaoImpl dao, RoomSQLiteQuery query) {
        super(dao, query);
    }
}
