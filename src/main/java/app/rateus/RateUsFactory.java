package app.rateus;

import android.app.Application;

/**
 * Lazily created singleton holding the application.
 */
public final class RateUsFactory {
    public static final Companion companion = new Companion();
    /**
     * Volatile so that a thread seeing a non-null reference also sees the fully built instance.
     */
    public static volatile RateUsFactory instance;
    public final Application application;

    public RateUsFactory(Application application) {
        this.application = application;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * @param application application used when the instance is first created
         *
         * @return the shared instance, created on the first call.
         */
        public final RateUsFactory getInstance(Application application) {
            RateUsFactory rateUsFactory = RateUsFactory.instance;
            if (rateUsFactory == null) {
                // Locking on the single companion serialises creation, so at most one instance is
                // built.
                synchronized (this) {
                    // Read again under the lock, since another thread may have created the
                    // instance in the meantime.
                    rateUsFactory = RateUsFactory.instance;
                    if (rateUsFactory == null) {
                        rateUsFactory = new RateUsFactory(application);
                        RateUsFactory.instance = rateUsFactory;
                    }
                }
            }

            return rateUsFactory;
        }
    }
}
