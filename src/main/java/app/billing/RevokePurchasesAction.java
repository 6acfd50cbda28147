package app.billing;

import kotlin.jvm.internal.Intrinsics;
import n.a.b0;

import u.k;
import u.m.j.a.h;
import u.o.b.p_2;

import app.db.billing.BillingDaoImpl;
import app.data.billing.ProSubscription;
import app.data.billing.RemoveAds;

@u.m.j.a.e(
        c = "org.torneno.wodtimer.repository.billing.BillingRepository$revokeInAppAndSubsIfNeeded$1",
        f = "BillingRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RevokePurchasesAction extends h implements p_2<b0, u.m.d<? super k>, Object> {
    public final BillingRepository repository;

    // Does the same work as i: deletes the stored subscription row, then the remove-ads row, each
    // only when a row exists.
    @Override
    public final Object e(Object value, Object completionObject) {
        u.m.d completion = (u.m.d) completionObject;
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        BillingRepository repository = this.repository;
        completion.getContext();
        k unit = k.a;
        r.b.b.c.a.l0(unit);
        // Unlike the LiveData providers, this does not open the database first, so it must already
        // be set on the repository.
        BillingDaoImpl dao = (BillingDaoImpl) repository.getTimerDB().entitlementDao();
        ProSubscription premiumSubs = dao.getPremiumSubs();
        if (premiumSubs != null) {
            dao.database.b();
            dao.database.c();
            // l is reached only if the deletion succeeds; g in finally runs either way.
            try {
                dao.premiumSubsDeletionAdapter.e(premiumSubs);
                dao.database.l();
            } finally {
                dao.database.g();
            }
        }
        RemoveAds removeAds = dao.getRemoveAds();
        if (removeAds != null) {
            dao.database.b();
            dao.database.c();
            try {
                dao.removeAdsDeletionAdapter.e(removeAds);
                dao.database.l();
            } finally {
                dao.database.g();
            }
        }
        return unit;
    }

    // Builds a new action bound to the given completion; the repository is the only state carried
    // over.
    @Override
    public final u.m.d<k> h(Object value, u.m.d<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        return (u.m.d<k>) (u.m.d) new RevokePurchasesAction(this.repository, completion);
    }

    @Override
    public final Object i(Object result) {
        r.b.b.c.a.l0(result);
        BillingDaoImpl dao = (BillingDaoImpl) this.repository.getTimerDB().entitlementDao();
        ProSubscription premiumSubs = dao.getPremiumSubs();
        if (premiumSubs != null) {
            dao.database.b();
            dao.database.c();
            try {
                dao.premiumSubsDeletionAdapter.e(premiumSubs);
                dao.database.l();
            } finally {
                dao.database.g();
            }
        }
        RemoveAds removeAds = dao.getRemoveAds();
        if (removeAds != null) {
            dao.database.b();
            dao.database.c();
            try {
                dao.removeAdsDeletionAdapter.e(removeAds);
                dao.database.l();
            } finally {
                dao.database.g();
            }
        }
        return k.a;
    }

    public RevokePurchasesAction(BillingRepository repository, u.m.d completion) {
        super(2, completion);
        this.repository = repository;
    }
}
