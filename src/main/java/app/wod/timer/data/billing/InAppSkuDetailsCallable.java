/*
 * Reads every row of the query into SkuItem objects in cursor order and always closes the cursor,
 * leaving the query with whoever made it. Column indexes are looked up by name once, before the
 * loop. The query must therefore select all seven columns, or getColumnIndexOrThrow fails before
 * any row is read.
 */
package app.wod.timer.data.billing;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.wod.timer.billing.model.SkuItem;
import app.wod.timer.db.billing.SkuDaoImpl;

import androidx.room.util.CursorUtil;
import androidx.room.RoomSQLiteQuery;

/**
 * Reads the SKU rows the given query selects (the in-app ones here); its LiveData runs it again
 * after writes.
 */
public class InAppSkuDetailsCallable implements Callable<List<? extends SkuItem>> {
    public final SkuDaoImpl dao;
    public final RoomSQLiteQuery query;

    public InAppSkuDetailsCallable(SkuDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<SkuItem> call() {
        Cursor cursor = q.w.p.b.c(dao.database, query, false, null);
        try {
            int canPurchase = CursorUtil.getColumnIndexOrThrow(cursor, "canPurchase");
            int sku = CursorUtil.getColumnIndexOrThrow(cursor, "sku");
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int price = CursorUtil.getColumnIndexOrThrow(cursor, "price");
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int description = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int originalJson = CursorUtil.getColumnIndexOrThrow(cursor, "originalJson");
            // Sized from getCount up front. An empty result gives an empty list, never null.
            List<SkuItem> items = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once.
            while (cursor.moveToNext()) {
                // canPurchase is an int column, and any nonzero value reads as true. Text columns
                // holding SQL NULL come back as null fields.
                items.add(new SkuItem(cursor.getInt(canPurchase) != 0, cursor.getString(sku), cursor.getString(type),
                        cursor.getString(price), cursor.getString(title), cursor.getString(description),
                        cursor.getString(originalJson)));
            }
            return items;
        } finally {
            cursor.close();
        }
    }
}
