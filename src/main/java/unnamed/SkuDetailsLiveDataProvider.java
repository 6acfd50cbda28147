/*
 * Supplies LiveData lists of SkuItem rows for the BillingRepository held in owner. Mode 0 selects
 * rows whose type is inapp, and mode 1 selects rows whose type is subs. Each call creates the
 * repository's TimerDatabase if none is stored yet, takes its sku DAO and builds a Room query. It
 * then returns what dao.database.e.b gives for the AugmentedSkuDetailsEntity table name and a
 * callable that wraps the DAO and the query. Other modes throw a NullPointerException.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import androidx.room.RoomSQLiteQuery;
import java.util.List;
import java.util.Objects;

import app.wod.timer.data.billing.InAppSkuDetailsCallable;
import app.wod.timer.data.billing.SubsSkuDetailsCallable;
import app.wod.timer.db.billing.SkuDaoImpl;
import app.wod.timer.billing.model.SkuItem;
import app.billing.BillingRepository;

import org.torneno.wodtimer.database.TimerDatabase;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SkuDetailsLiveDataProvider extends Lambda<LiveData<List<? extends SkuItem>>> implements Function0<LiveData<List<? extends SkuItem>>> {
    public final int mode;
    public final Object owner;

    public SkuDetailsLiveDataProvider(int mode, Object owner) {
        super(0);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final LiveData<List<? extends SkuItem>> invoke() {
        int mode = this.mode;
        if (mode == 0) {
            BillingRepository billingRepository = (BillingRepository) this.owner;
            // Fills timerDB on first use from the repository's application; later calls keep the
            // stored value.
            if (billingRepository.timerDB == null) {
                billingRepository.timerDB = TimerDatabase.companion.getInstance(billingRepository.application);
            }
            SkuDaoImpl dao = (SkuDaoImpl) ((BillingRepository) this.owner).getTimerDB().skuDao();
            Objects.requireNonNull(dao);
            // The query has no bind arguments, hence the count 0. The type filter and the callable
            // class are the only differences from the mode 1 branch.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetailsEntity WHERE type = 'inapp'", 0);
            return dao.database.e.b(new String[]{"AugmentedSkuDetailsEntity"}, false, new InAppSkuDetailsCallable(dao, query));
        } else if (mode != 1) {
            throw null;
        } else {
            BillingRepository repository = (BillingRepository) this.owner;
            if (repository.timerDB == null) {
                repository.timerDB = TimerDatabase.companion.getInstance(repository.application);
            }
            SkuDaoImpl subsDao = (SkuDaoImpl) ((BillingRepository) this.owner).getTimerDB().skuDao();
            Objects.requireNonNull(subsDao);
            // Same steps as mode 0, except that the filter is subs and the callable is
            // SubsSkuDetailsCallable.
            RoomSQLiteQuery subsQuery = RoomSQLiteQuery.acquire("SELECT * FROM AugmentedSkuDetailsEntity WHERE type = 'subs'", 0);
            return subsDao.database.e.b(new String[]{"AugmentedSkuDetailsEntity"}, false, new SubsSkuDetailsCallable(subsDao, subsQuery));
        }
    }
}
