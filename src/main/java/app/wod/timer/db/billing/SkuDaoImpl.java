/*
 * Keeps the AugmentedSkuDetailsEntity table. add merges fresh store details with the purchase flag
 * already stored, and updateSku changes only that flag. The insert adapter and the update
 * statement are built once in the constructor and reused. Both writes run between database.c() and
 * database.g(), with l() reached only when every step before it succeeded; add does its read and
 * its write inside that same span.
 */
package app.wod.timer.db.billing;

import android.database.Cursor;

import com.android.billingclient.api.SkuDetails;

import app.wod.timer.billing.model.SkuItem;

import q.w.h;
import androidx.room.RoomSQLiteQuery;
import q.w.m;
import q.y.a.f.f;

public final class SkuDaoImpl implements SkuDao {
    public final h database;
    public final q.w.c<SkuItem> insertionAdapter;
    public final m updateSkuStatement;

    public SkuDaoImpl(h database) {
        this.database = database;
        this.insertionAdapter = new q.w.c<SkuItem>(database) {
            @Override
            public String b() {
                // REPLACE writes all seven columns, which is why add reads canPurchase first:
                // without that read, a refresh would overwrite the stored flag with true.
                return "INSERT OR REPLACE INTO `AugmentedSkuDetailsEntity` (`canPurchase`,`sku`,`type`,`price`,`title`,`description`,`originalJson`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            public void d(f statement, SkuItem item) {
                statement.e.bindLong(1, item.canPurchase ? 1 : 0);
                statement.e.bindString(2, item.sku);
                // The five text columns take positions 3 to 7. A null among them is bound as SQL
                // NULL; a null price, at index 1, binds NULL to position 4.
                String[] texts = {item.type, item.price, item.title, item.description, item.originalJson};
                for (int index = 0; index < texts.length; index++) {
                    if (texts[index] == null) {
                        statement.e.bindNull(index + 3);
                    } else {
                        statement.e.bindString(index + 3, texts[index]);
                    }
                }
            }
        };
        this.updateSkuStatement = new m(database) {
            @Override
            public String b() {
                return "UPDATE AugmentedSkuDetailsEntity SET canPurchase = ? WHERE sku = ?";
            }
        };
    }

    // Stores the store's details of a product. A stored product keeps canPurchase; a new one can
    // be bought.
    @Override
    public void add(SkuDetails details) {
        String sku = details.getSku();
        // The 1 is the number of arguments the query takes, the single sku.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT canPurchase FROM AugmentedSkuDetailsEntity WHERE sku = ?", 1);
        query.bindString(1, sku);
        database.c();
        try {
            boolean canPurchase = true;
            Cursor cursor = q.w.p.b.c(database, query, false, null);
            try {
                // Only the first matching row is read. Column 0 is canPurchase, the one column
                // selected.
                if (cursor.moveToFirst()) {
                    canPurchase = cursor.getInt(0) != 0;
                }
            } finally {
                cursor.close();
                // The query is released as soon as its cursor closes, before the insert runs.
                query.release();
            }
            // The other six fields come fresh from SkuDetails on every call, so price, title or
            // description changes from the store replace the stored ones.
            insertionAdapter.e(new SkuItem(canPurchase, sku, details.getType(), details.getPrice(), details.getTitle(),
                    details.getDescription(), details.getOriginalJson()));
            database.l();
        } finally {
            database.g();
        }
    }

    @Override
    public void updateSku(String sku, boolean canPurchase) {
        // The statement taken here goes back through release in the finally block, even when the
        // update throws.
        f statement = updateSkuStatement.a();
        statement.e.bindLong(1, canPurchase ? 1 : 0);
        // A sku that is not in the table matches no row, so the update changes nothing and creates
        // no row.
        statement.e.bindString(2, sku);
        database.c();
        try {
            statement.a();
            database.l();
        } finally {
            database.g();
            updateSkuStatement.release(statement);
        }
    }
}
