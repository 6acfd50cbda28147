/*
 * Shows one stored workout log and lets the user edit its note. onCreateView inflates the binding
 * and reads the log id from navigation arguments. onActivityCreated then builds the view model for
 * that id, observes its details to fill the screen, and sets up an ad in the free version. onPause
 * writes an edited note back through the repository on a background coroutine, and the ad loader
 * calls onComplete when its initialization finishes.
 */
package org.torneno.wodtimer.ui.fragments.logs.details;

import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavArgsLazy;

import app.shared.common.util.AppActions;
import java.io.File;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.domain.WorkoutType;
import org.torneno.wodtimer.ui.fragments.TimerBaseFragment;

import app.ads.AdCallback;
import app.ads.AdUnit;
import app.ads.NativeAdLoader;
import app.data.TimerDatabaseRepository;
import app.data.UpdateNoteAction;
import app.databinding.LogDetailsBinding;
import app.license.LicenseManager;
import app.model.timer.WorkoutLog;
import app.ui.fragments.logs.details.LogDetailsViewModel;
import app.ui.fragments.logs.details.LogDetailsViewModelFactory;
import app.ui.fragments.logs.details.WorkoutLogDetailsFragmentArgs;

import timber.log.Timber;
import unnamed.WorkoutLogDetailsClickListener;

/**
 * Details Screen
 * <p>
 * Gets the log details from the database and displays them on the screen.
 */
public final class WorkoutLogDetailsFragment extends TimerBaseFragment implements AdCallback {
    public static final int DEFAULT_VALUE = 0;

    public NativeAdLoader adsManager;

    /**
     * Arguments are parsed on the first getValue call in onCreateView; the provider throws
     * IllegalStateException if the fragment has no arguments.
     */
    public final NavArgsLazy<WorkoutLogDetailsFragmentArgs> navArgs = new NavArgsLazy<>(
            Reflection.getOrCreateKotlinClass(WorkoutLogDetailsFragmentArgs.class),
            new ArgumentsProvider(this));

    public LogDetailsBinding binding;

    /**
     * Set in onCreateView, which runs before onActivityCreated hands it to the view model factory.
     */
    public long logId;

    public LogDetailsViewModel viewModel;
    public File tempFile;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        /** Set on click listeners */
        this.binding.backButton.setOnClickListener(
                new WorkoutLogDetailsClickListener(0, this));
        // Both buttons use the same listener class with this fragment, told apart by the index
        // passed first: 0 for back, 1 for share.
        this.binding.shareButton.setOnClickListener(
                new WorkoutLogDetailsClickListener(1, this));

        final Application application = requireActivity().getApplication();
        /** Create Model */
        final LogDetailsViewModelFactory viewModelFactory =
                new LogDetailsViewModelFactory(application, this.logId);
        // ViewModelProvider scoped to this fragment returns the same view model across
        // configuration changes, so the factory's logId only matters on first creation.
        this.viewModel = new ViewModelProvider(this, viewModelFactory).get(LogDetailsViewModel.class);

        /** Observer for details. */
        this.viewModel.details.observe(getViewLifecycleOwner(), new Observer<WorkoutLog>() {
            // Runs on each emission while the view lifecycle is active; logDetails is dereferenced
            // directly, so a null emission would throw.
            @Override
            public void onChanged(final WorkoutLog logDetails) {

                /** Show workout name and the color of its type */
                WorkoutLogDetailsFragment.this.binding.logDetailsTitle.setText(logDetails.name);

                final View colorIndicator =
                        WorkoutLogDetailsFragment.this.binding.colorIndicator;
                // AMRAP's drawable is the starting value, so its case only breaks; an unmatched
                // type throws NoWhenBranchMatchedException.
                int resourceId = R.drawable.logs_item_color_indicator_amrap;
                switch (logDetails.type) {
                    case AMRAP:
                        break;
                    case EMOM:
                        resourceId = R.drawable.logs_item_color_indicator_emom;
                        break;
                    case FOR_TIME:
                        resourceId = R.drawable.logs_item_color_indicator_for_time;
                        break;
                    case TABATA:
                        resourceId = R.drawable.logs_item_color_indicator_tabata;
                        break;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                colorIndicator.setBackgroundResource(resourceId);

                /** Show time cap */

                final TextView timeCapView = WorkoutLogDetailsFragment.this.binding.logTimeCapValue;
                final Resources resources = WorkoutLogDetailsFragment.this.getResources();
                final String timeCapText;

                // Only FOR_TIME with a zero cap reads as "no time cap"; any other type with zero
                // shows the formatted zero. Example: 90000 divided by 1000 is 90 seconds, rendered
                // "01:30".
                if (logDetails.type == WorkoutType.FOR_TIME && logDetails.timeCapMillis == 0) {
                    timeCapText =
                            resources.getString(R.string.workout_no_time_cap_text);
                } else {
                    timeCapText =
                            DateUtils.formatElapsedTime(logDetails.timeCapMillis / 1000);
                }
                timeCapView.setText(timeCapText);

                /** Show rounds, but only if they were more than 0 */
                final boolean roundsSurface = logDetails.rounds > 0;

                // These rows are only ever made visible here, so when rounds is 0 the layout's
                // initial visibility decides what shows; the shared separator turns on if rounds,
                // work or rest is shown.
                if (roundsSurface) {
                    WorkoutLogDetailsFragment.this.binding.logTimeCapSeparator.setVisibility(View.VISIBLE);
                    WorkoutLogDetailsFragment.this.binding.logRounds.setVisibility(View.VISIBLE);
                    WorkoutLogDetailsFragment.this.binding.logRoundsValue.setVisibility(View.VISIBLE);
                    WorkoutLogDetailsFragment.this.binding.logRoundsValue.setText(
                            String.valueOf(logDetails.rounds));
                }

                /** Show work time depending on the workout type */
                final boolean working = !(WorkoutType.AMRAP == logDetails.type ||
                        WorkoutType.EMOM == logDetails.type ||
                        (WorkoutType.FOR_TIME == logDetails.type &&
                                logDetails.workSeconds == logDetails.timeCapMillis));
                // Work time always shows for TABATA and shows for FOR_TIME only when workSeconds
                // differs from timeCapMillis; AMRAP and EMOM never show it. Example: TABATA with
                // 240000 shows "04:00".
                if (working) {
                    WorkoutLogDetailsFragment.this.binding.logTimeCapSeparator.setVisibility(View.VISIBLE);
                    WorkoutLogDetailsFragment.this.binding.logWork.setVisibility(View.VISIBLE);
                    WorkoutLogDetailsFragment.this.binding.logWorkValue.setVisibility(View.VISIBLE);
                    WorkoutLogDetailsFragment.this.binding.logWorkValue
                            .setText(DateUtils.formatElapsedTime(logDetails.workSeconds / 1000));
                }

                /** Show rest, but only if they were more than 0 */
                final boolean restSurface = logDetails.restSeconds > 0;
                // Same division by 1000 before formatting, so 20000 shows "00:20".
                if (restSurface) {
                    WorkoutLogDetailsFragment.this.binding.logTimeCapSeparator.setVisibility(View.VISIBLE);
                    WorkoutLogDetailsFragment.this.binding.logRest.setVisibility(View.VISIBLE);
                    WorkoutLogDetailsFragment.this.binding.logRestValue.setVisibility(View.VISIBLE);
                    WorkoutLogDetailsFragment.this.binding.logRestValue
                            .setText(DateUtils.formatElapsedTime(logDetails.restSeconds / 1000));
                }

                /** Show Date of workout */
                WorkoutLogDetailsFragment.this.binding.logDateValue
                        .setText(DateFormat.format("d MMM yyyy", logDetails.timeStamp).toString());

                /** Show note */
                WorkoutLogDetailsFragment.this.binding.logNoteEditText.setText(logDetails.notes);
            }
        });

        /** Ads are only shown in the free version */
        if (LicenseManager.getInstance().isFreeVersion(requireActivity())) {
            this.adsManager = NativeAdLoader.Companion.getInstance(requireActivity().getApplication());
            // This fragment is registered before initCompleted is checked: if the loader is
            // already initialized the ad loads now, otherwise onComplete loads it later.
            this.adsManager.setInitCompletedListener(this);
            if (this.adsManager.initCompleted) {
                this.adsManager.loadAd(this.binding.logDetailsAdFrame, AdUnit.LOGS);
            }
        } else {
            // GONE removes the ad container from layout so it takes no space for licensed users.
            this.binding.logDetailsAdFrame.setVisibility(View.GONE);
        }

    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             final ViewGroup container, final Bundle savedInstanceState) {
        /** Inflate view and obtain an instance of the binding class. */
        final ViewDataBinding dataBinding = DataBindingUtil
                .inflate(inflater,
                        R.layout.workout_log_details_fragment,
                        container,
                        false);
        // The cast holds because LogDetailsBinding is the binding type generated for this layout.
        this.binding = (LogDetailsBinding) dataBinding;

        /** Arguments */
        this.logId = this.navArgs.getValue().getLogID();
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /** Remove temporary file */
        if (this.tempFile != null && this.tempFile.exists()) {
            // Deletes only a file that was set and still exists, so nothing happens if no
            // temporary file was made.
            this.tempFile.delete();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the soft keyboard through the note field as the screen leaves the foreground.
        final EditText editText = this.binding.logNoteEditText;
        AppActions.hideKeyboard(editText);
        /** Update note if needed */
        final LogDetailsViewModel model = this.viewModel;
        final String note = this.binding.logNoteEditText.getText().toString();
        // Reads id and stored note from the current details value, which must have been emitted
        // already for these dereferences to succeed.
        final long id = ((WorkoutLog) model.details.getValue()).id;
        final String currentNote = ((WorkoutLog) model.details.getValue()).notes;
        // Writes only for a positive id and a changed note; Objects.equals treats two nulls as
        // equal. Example: stored "Felt strong" edited to "Felt strong, PR" triggers an update.
        if (id > 0L && !Objects.equals(currentNote, note)) {
            final TimerDatabaseRepository repository = model.repository;
            Objects.requireNonNull(repository);
            Timber.i("Update note, new Note = %s", note);
            /** Save the note in a coroutine */
            final CompletableJob job = JobKt.Job(null);
            final CoroutineDispatcher dispatcher = Dispatchers.getIO();
            // The scope is built from a new Job plus the IO dispatcher, not from this fragment's
            // lifecycle, so nothing here cancels the write when the fragment is torn down;
            // UpdateNoteAction is the coroutine body.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(job.plus(dispatcher)), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new UpdateNoteAction(repository, id, note, null));
        }

    }

    @Override
    public void onComplete() {
        // Called by the ad loader after initialization, as registered in onActivityCreated;
        // adsManager is assigned only in the free-version branch that registers this callback.
        this.adsManager.loadAdWhenReady(this.binding.logDetailsAdFrame, AdUnit.LOGS);
    }
}
