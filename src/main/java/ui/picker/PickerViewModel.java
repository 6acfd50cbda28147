/*
 * Keeps one Integer LiveData for each picker field and writes to them through setters that skip a
 * value equal to the current one. updatePickerValue turns minutes and seconds into total seconds
 * and sends the result to the field chosen by the PickerType's ordinal. When isEditing is true,
 * the constructor gets the billing repository, starts its data source connections and exposes two
 * of its LiveData values. b() ends those connections in that same case.
 */
package ui.picker;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import java.util.List;

import org.torneno.wodtimer.ui.fragments.picker.PickerType;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import app.data.billing.RemoveAds;
import app.wod.timer.billing.model.SkuItem;
import app.billing.BillingRepository;

public class PickerViewModel extends AndroidViewModel {
    public final boolean isEditing;
    public BillingRepository repository;
    public MutableLiveData<Integer> roundsValue;
    public MutableLiveData<Integer> workValue;
    public MutableLiveData<Integer> restValue;
    public MutableLiveData<Integer> setsValue;
    public MutableLiveData<Integer> timeCapValue;
    public MutableLiveData<Integer> targetValue;
    public MutableLiveData<Integer> limitValue;
    public LiveData<List<SkuItem>> entries;
    public LiveData<RemoveAds> summary;

    public PickerViewModel(Application application, boolean isEditing) {
        super(application);
        if (application == null) {
            Intrinsics.checkNotNullParameter(application, "application");
            throw null;
        }
        this.isEditing = isEditing;
        // Without isEditing, repository, entries and summary remain null, so callers must check
        // them before use.
        if (isEditing) {
            this.repository = BillingRepository.Companion.getInstance(application);
            BillingRepository billingRepository = this.repository;
            if (billingRepository != null) {
                billingRepository.startDataSourceConnections();
                // Both LiveData values are taken only after the connections have started.
                this.entries = (LiveData) billingRepository.inAppSkuDetails.getValue();
                this.summary = (LiveData) billingRepository.skuDetailsQuery.getValue();
            }
        }
        this.roundsValue = new MutableLiveData<>();
        this.workValue = new MutableLiveData<>();
        this.setsValue = new MutableLiveData<>();
        this.restValue = new MutableLiveData<>();
        this.targetValue = new MutableLiveData<>();
        this.limitValue = new MutableLiveData<>();
        this.timeCapValue = new MutableLiveData<>();
    }

    /**
     * A part that is zero or negative adds nothing: (2, 30) gives 150, (-1, 45) gives 45 and (3,
     * -5) gives 180. A very large minutes value overflows int.
     */
    public final int toTotalSeconds(int minutes, int seconds) {
        int i = 0;
        if (minutes > 0) {
            i = 0 + (minutes * 60);
        }
        return seconds > 0 ? i + seconds : i;
    }

    public final void updatePickerValue(PickerType pickerType, int minutes, int seconds) {
        if (pickerType != null) {
            // Routing depends on the order of PickerType's constants. Ordinal 0 and anything above
            // 5 hit the default branch and change nothing, and only setRoundsValue and
            // setTargetValue ever write roundsValue and targetValue.
            switch (pickerType.ordinal()) {
                case 1:
                    setWorkValue(toTotalSeconds(minutes, seconds));
                    return;
                case 2:
                    // Ordinal 2 writes total seconds into setsValue directly, with the same
                    // equal-value check the setters use.
                    int totalSeconds = toTotalSeconds(minutes, seconds);
                    Integer num = this.setsValue.getValue();
                    if (num == null || num.intValue() != totalSeconds) {
                        this.setsValue.setValue(totalSeconds);
                        return;
                    }
                    return;
                case 3:
                    setRestValue(toTotalSeconds(minutes, seconds));
                    return;
                case 4:
                    setLimitValue(toTotalSeconds(minutes, seconds));
                    return;
                case 5:
                    setTimeCapValue(toTotalSeconds(minutes, seconds));
                    return;
                default:
                    return;
            }
        } else {
            // A null picker type throws instead of being ignored.
            Intrinsics.checkNotNullParameter(pickerType, "pickerType");
            throw null;
        }
    }

    /**
     * Like each setter below, this calls setValue only when the value differs, so observers are
     * not told about an unchanged value. LiveData.setValue must be called on the main thread.
     */
    public final void setRoundsValue(int i) {
        Integer num = this.roundsValue.getValue();
        if (num == null || num.intValue() != i) {
            this.roundsValue.setValue(i);
        }
    }

    public final void setTimeCapValue(int i) {
        Integer num = this.timeCapValue.getValue();
        if (num == null || num.intValue() != i) {
            this.timeCapValue.setValue(i);
        }
    }

    public final void setTargetValue(int i) {
        Integer num = this.targetValue.getValue();
        if (num == null || num.intValue() != i) {
            this.targetValue.setValue(i);
        }
    }

    public final void setWorkValue(int i) {
        Integer num = this.workValue.getValue();
        if (num == null || num.intValue() != i) {
            this.workValue.setValue(i);
        }
    }

    public final void setRestValue(int i) {
        Integer num = this.restValue.getValue();
        if (num == null || num.intValue() != i) {
            this.restValue.setValue(i);
        }
    }

    public final void setLimitValue(int i) {
        Integer num = this.limitValue.getValue();
        if (num == null || num.intValue() != i) {
            this.limitValue.setValue(i);
        }
    }

    @Override
    public void b() {
        // Connections are ended only in the case where the constructor started them.
        if (this.isEditing) {
            BillingRepository billingRepository = this.repository;
            if (billingRepository != null) {
                billingRepository.endDataSourceConnections();
            }
        }
    }
}
