/*
 * Each invoke builds a fresh LiveData for the premium_subs_table row: it fills the repository's
 * timerDB from the TimerDatabase companion while still null, takes the entitlement DAO as a
 * BillingDaoImpl, and passes the table name, false and a PremiumSubsCallable holding a one-row
 * query to dao.database.e.b.
 */
package app.billing;

import androidx.lifecycle.LiveData;

import java.util.Objects;

import kotlin.jvm.functions.Function0;
import org.torneno.wodtimer.database.TimerDatabase;

import androidx.room.RoomSQLiteQuery;

import kotlin.jvm.internal.Lambda;

import app.db.billing.BillingDaoImpl;
import app.db.billing.PremiumSubsCallable;
import app.data.billing.ProSubscription;

public final class PremiumSubsLiveDataProvider extends Lambda<LiveData<ProSubscription>> implements Function0<LiveData<ProSubscription>> {
    public final BillingRepository repository;

    @Override
    public LiveData<ProSubscription> invoke() {
        BillingRepository repository = this.repository;
        if (repository.timerDB == null) {
            repository.timerDB = TimerDatabase.companion.getInstance(repository.application);
        }
        BillingDaoImpl dao = (BillingDaoImpl) this.repository.getTimerDB().entitlementDao();
        Objects.requireNonNull(dao);
        // LIMIT 1 reads at most one row; 0 is the bind-argument count, since the SQL has no
        // placeholders.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM premium_subs_table LIMIT 1", 0);
        return dao.database.e.b(new String[]{"premium_subs_table"}, false, new PremiumSubsCallable(dao, query));
    }

    public PremiumSubsLiveDataProvider(BillingRepository repository) {
        super(0);
        this.repository = repository;
    }
}
