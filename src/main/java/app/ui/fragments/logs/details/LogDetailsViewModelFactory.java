/*
 * Builds a LogDetailsViewModel with the application and log id fixed at construction, so that the
 * view model receives the log id.
 */
package app.ui.fragments.logs.details;

import android.app.Application;

import q.p.b0;
import q.p.c0;

public final class LogDetailsViewModelFactory implements c0.b {

    public final Application application;
    public final long logId;

    @Override
    public <T extends b0> T a(Class<T> modelClass) {
        // Matches a request for LogDetailsViewModel or any of its supertypes; any other class
        // throws.
        if (modelClass.isAssignableFrom(LogDetailsViewModel.class)) {
            return (T) new LogDetailsViewModel(this.application, this.logId);
        }
        throw new IllegalArgumentException("Unknown ViewModel class");
    }

    public LogDetailsViewModelFactory(Application application, long logId) {
        this.application = application;
        this.logId = logId;
    }
}
