/*
 * Reports completion to its NativeAdLoader: when a runs, it sets initCompleted and runs the
 * pending listener if one is set, then clears it so a later call cannot run it again.
 */
package app.ads;

import timber.log.Timber;

public final class AdInitListener implements r.b.b.b.a.x.c {

    public final NativeAdLoader owner;

    public AdInitListener(NativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void a(r.b.b.b.a.x.b initializationStatus) {
        Timber.i("Gms Ads Initialization Done!");
        owner.initCompleted = true;
        if (owner.initCompletedListener != null) {
            owner.initCompletedListener.onComplete();
        }
        owner.initCompletedListener = null;
    }
}
