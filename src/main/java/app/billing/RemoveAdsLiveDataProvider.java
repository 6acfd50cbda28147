/*
 * Each invoke builds a fresh LiveData for the remove_ads_table row: it fills the repository's
 * timerDB while still null, casts the entitlement DAO to BillingDaoImpl, which throws
 * ClassCastException for any other implementation, and returns what dao.database.e.b builds from
 * the table name, false and a RemoveAdsCallable.
 */
package app.billing;

import androidx.lifecycle.LiveData;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import org.torneno.wodtimer.database.TimerDatabase;

import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.internal.Lambda;

import app.db.billing.BillingDaoImpl;
import app.data.billing.RemoveAds;
import app.db.billing.RemoveAdsCallable;

public final class RemoveAdsLiveDataProvider extends Lambda<LiveData<RemoveAds>> implements Function0<LiveData<RemoveAds>> {
    public final BillingRepository repository;

    @Override
    public LiveData<RemoveAds> invoke() {
        BillingRepository repository = this.repository;
        if (repository.timerDB == null) {
            repository.timerDB = TimerDatabase.companion.getInstance(repository.application);
        }
        BillingDaoImpl dao = (BillingDaoImpl) this.repository.getTimerDB().entitlementDao();
        Objects.requireNonNull(dao);
        // LIMIT 1 yields at most one row; the 0 argument count matches the SQL having no
        // placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM remove_ads_table LIMIT 1", 0);
        return dao.database.e.b(new String[]{"remove_ads_table"}, false, new RemoveAdsCallable(dao, query));
    }

    public RemoveAdsLiveDataProvider(BillingRepository repository) {
        super(0);
        this.repository = repository;
    }
}
