/*
 * Holds, for as long as this view model lives, the object RateUsFactory returns for the
 * Application, plus a loading LiveData that starts empty, so readers see null until something sets
 * it.
 */
package app.navigation.workout;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.rateus.RateUsFactory;

public final class WorkoutViewModel extends AndroidViewModel {

    public final RateUsFactory repository;
    public MutableLiveData<Boolean> loading;

    public WorkoutViewModel(Application application) {
        super(application);
        this.repository = RateUsFactory.companion.getInstance(application);
        loading = new MutableLiveData<>();
    }

}
