/*
 * Suspend lambda that clears stored entitlements: it reads the premium subscription row and then
 * the remove-ads row through the entitlement DAO and deletes each one found, each deletion wrapped
 * in its own b, c, l and g calls on the DAO's database. create copies the repository into a new
 * instance bound to a given completion, invokeSuspend runs the deletions after rethrowing a failed
 * result, and invoke does the work without going through create.
 */
package app.billing;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.db.billing.BillingDaoImpl;
import app.data.billing.ProSubscription;
import app.data.billing.RemoveAds;

@DebugMetadata(
        c = "org.torneno.wodtimer.repository.billing.BillingRepository$revokeInAppAndSubsIfNeeded$1",
        f = "BillingRepository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RevokePurchasesAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Source of the database, read through getTimerDB on every run.
    public final BillingRepository repository;

    // Does the same work as invokeSuspend: deletes the stored subscription row, then the remove-ads row, each
    // only when a row exists.
    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completionObject) {
        Continuation completion = completionObject;
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        BillingRepository repository = this.repository;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        BillingDaoImpl dao = (BillingDaoImpl) repository.getTimerDB().entitlementDao();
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
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        if (completion == null) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            throw null;
        }
        return (Continuation<Unit>) (Continuation) new RevokePurchasesAction(this.repository, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the incoming result is a failure, so no row is deleted after an earlier
        // error.
        ResultKt.throwOnFailure(result);
        BillingDaoImpl dao = (BillingDaoImpl) this.repository.getTimerDB().entitlementDao();
        ProSubscription premiumSubs = dao.getPremiumSubs();
        // A null row skips this deletion only; the remove-ads step below still runs.
        if (premiumSubs != null) {
            dao.database.b();
            dao.database.c();
            try {
                dao.premiumSubsDeletionAdapter.e(premiumSubs);
                dao.database.l();
            } finally {
                // g sits in finally so it runs even when the delete or l throws; such a throw then
                // leaves the method and skips the remove-ads step.
                dao.database.g();
            }
        }
        // Read after the first block has finished, so the subscription row stays deleted even if
        // this step fails.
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
        return Unit.INSTANCE;
    }

    public RevokePurchasesAction(BillingRepository repository, Continuation completion) {
        super(2, completion);
        this.repository = repository;
    }
}
