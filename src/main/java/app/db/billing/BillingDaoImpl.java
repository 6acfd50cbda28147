/*
 * Stores one row for each kind of purchase, each kind in its own table, all through one database
 * object. The constructor builds one insert adapter for each entitlement class, keyed by that
 * class, plus delete adapters for the subscription and remove-ads tables. insert picks its adapter
 * by the object's runtime class. Each getter acquires a query, hands it to a callable that reads
 * the first row, and releases the query afterwards.
 */
package app.db.billing;

import java.util.HashMap;
import java.util.Map;

import app.data.billing.Entitlement;
import app.data.billing.ProCoffee;
import app.data.billing.ProLunch;
import app.data.billing.ProShake;
import app.data.billing.ProSubscription;
import app.data.billing.RemoveAds;
import app.wod.timer.db.billing.EntitlementDao;

import q.w.h;
import androidx.room.RoomSQLiteQuery;
import q.y.a.f.f;

/**
 * Writes, reads and deletes the entitlement rows, one table for each kind of purchase.
 */
public final class BillingDaoImpl implements EntitlementDao {
    public final h database;
    /**
     * Keyed by exact runtime class, so an Entitlement of any class not put here finds no adapter,
     * and insert throws NullPointerException.
     */
    private final Map<Class<?>, q.w.c<Entitlement>> insertionAdapters = new HashMap<>();
    public final q.w.b<ProSubscription> premiumSubsDeletionAdapter;
    public final q.w.b<RemoveAds> removeAdsDeletionAdapter;

    public BillingDaoImpl(h database) {
        this.database = database;
        insertionAdapters.put(ProSubscription.class, insertionAdapter("premium_subs_table"));
        insertionAdapters.put(RemoveAds.class, insertionAdapter("remove_ads_table"));
        insertionAdapters.put(ProCoffee.class, insertionAdapter("coffee_table"));
        insertionAdapters.put(ProLunch.class, insertionAdapter("lunch_table"));
        insertionAdapters.put(ProShake.class, insertionAdapter("shake_table"));
        this.premiumSubsDeletionAdapter = deletionAdapter("premium_subs_table");
        this.removeAdsDeletionAdapter = deletionAdapter("remove_ads_table");
    }

    private q.w.c<Entitlement> insertionAdapter(String table) {
        return new q.w.c<Entitlement>(database) {
            @Override
            public String b() {
                // REPLACE keeps the single row of the table.
                return "INSERT OR REPLACE INTO `" + table + "` (`entitled`,`id`) VALUES (?,?)";
            }

            @Override
            public void d(f statement, Entitlement entitlement) {
                // entitled is stored as 1 or 0. id is stored as given, which is 1 unless a reader
                // has copied a stored id in.
                statement.e.bindLong(1, entitlement.entitled ? 1 : 0);
                statement.e.bindLong(2, entitlement.id);
            }
        };
    }

    private <T extends Entitlement> q.w.b<T> deletionAdapter(String table) {
        return new q.w.b<T>(database) {
            @Override
            public String b() {
                // Deletion matches on id alone, so the entitled value of the passed object plays
                // no part.
                return "DELETE FROM `" + table + "` WHERE `id` = ?";
            }

            @Override
            public void d(f statement, T entitlement) {
                statement.e.bindLong(1, entitlement.id);
            }
        };
    }

    @Override
    public void insert(Entitlement entitlement) {
        database.c();
        try {
            // The lookup and the insert both sit after c() and before l(), so when either throws,
            // l() is skipped and the finally block still calls g().
            insertionAdapters.get(entitlement.getClass()).e(entitlement);
            database.l();
        } finally {
            database.g();
        }
    }

    @Override
    public ProSubscription getPremiumSubs() {
        // LIMIT 1 with no ORDER BY reads whichever row comes first. With REPLACE on id 1, the
        // table holds at most one row as long as every writer keeps the default id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM premium_subs_table LIMIT 1", 0);
        database.b();
        try {
            // Runs the callable directly on this thread. The query is released when it returns or
            // throws, so it must not be used again afterwards.
            return new PremiumSubsCallable(this, query).call();
        } finally {
            query.release();
        }
    }

    @Override
    public RemoveAds getRemoveAds() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM remove_ads_table LIMIT 1", 0);
        database.b();
        try {
            return new RemoveAdsCallable(this, query).call();
        } finally {
            query.release();
        }
    }
}
