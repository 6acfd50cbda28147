/*
 * Shows the end-of-workout summary from navigation arguments: the workout's icon, title and
 * colours, the total time and, for AMRAP, the rounds. onCreateView reads the arguments and picks
 * the settings for the workout type. onActivityCreated fills the views, loads a native ad on free
 * licenses or removes the ad space otherwise, and routes back presses to the workout screen. It
 * also observes the view model's loading flag to open the rate dialog. onDestroy deletes tempFile
 * if it was set.
 */
package org.torneno.wodtimer.ui.fragments.workout

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import app.ads.AdCallback
import app.ads.AdUnit
import app.ads.NativeAdLoader
import app.databinding.DoneBinding
import app.license.LicenseManager
import app.model.timer.WorkoutTypeConfig
import app.navigation.workout.ActionDoneToWorkout
import app.navigation.workout.WorkoutDoneFragmentArgs
import app.navigation.workout.WorkoutViewModel
import app.navigation.workout.checkShowRate
import kotlinx.coroutines.launch
import org.torneno.wodtimer.domain.WorkoutType
import org.torneno.wodtimer.ui.fragments.TimerBaseFragment
import org.torneno.wodTimer.R
import timber.log.Timber
import unnamed.WorkoutDoneClickListener
import java.io.File

class WorkoutDoneFragment : TimerBaseFragment(), AdCallback {
    private val args by navArgs<WorkoutDoneFragmentArgs>()
    lateinit var binding: DoneBinding
    private lateinit var model: WorkoutViewModel
    private lateinit var workoutType: WorkoutType
    /**
     * -1 marks that no total time was passed; onActivityCreated then derives one from the
     * settings.
     */
    private var elapsedTime = -1L
    private var rounds: Int = 0
    @JvmField var tempFile: File? = null
    private lateinit var adsManager: NativeAdLoader
    private lateinit var workout: WorkoutTypeConfig

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.workout_done_fragment, container, false)
        model = ViewModelProvider(this).get(WorkoutViewModel::class.java)
        workoutType = args.workoutType
        elapsedTime = args.forTimeTotalTime
        rounds = args.amrapRounds
        val ctx = context as Context
        // The when is used as an expression with no else, so a new WorkoutType fails to compile
        // until it gets a settings class here.
        workout = when (workoutType) {
            WorkoutType.EMOM -> WorkoutTypeConfig.EmomSettings(ctx)
            WorkoutType.FOR_TIME -> WorkoutTypeConfig.ForTimeSettings(ctx)
            WorkoutType.AMRAP -> WorkoutTypeConfig.AmrapSettings(ctx)
            WorkoutType.TABATA -> WorkoutTypeConfig.TabataSettings(ctx)
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.backButton.setOnClickListener(WorkoutDoneClickListener(0, this))
        binding.shareButton.setOnClickListener(WorkoutDoneClickListener(1, this))
        binding.oneMoreButton.setOnClickListener(WorkoutDoneClickListener(2, this))
        binding.doneGoToMain.setOnClickListener(WorkoutDoneClickListener(3, this))
        binding.doneImage.setImageResource(workout.iconRes)
        binding.oneMoreButton.setBackgroundResource(workout.pickerBackgroundRes)
        binding.doneGoToMain.setBackgroundResource(workout.buttonBackgroundRes)
        binding.doneWorkoutName.text = getString(workout.titleRes)

        // without a total time from the arguments, derive it from the workout settings
        var totalTime = elapsedTime
        if (totalTime == -1L) {
            // Tabata counts every round of work plus rest, so 20 s work, 10 s rest and 8 rounds
            // give 240 s, shown as 04:00; other types use workSeconds alone, and missing settings
            // give 0.
            totalTime = workout.settings?.let {
                if (workoutType == WorkoutType.TABATA) {
                    (it.workSeconds.toLong() + it.restSeconds) * it.rounds
                } else {
                    it.workSeconds.toLong()
                }
            } ?: 0L
        }

        binding.doneTime.text = DateUtils.formatElapsedTime(totalTime)

        if (workoutType == WorkoutType.AMRAP) {
            // A zero or negative round count is shown as 1.
            val amrapRounds = if (rounds <= 0) 1 else rounds
            binding.doneAmrapRounds.text = getString(R.string.progress_amrap_rounds_text, amrapRounds)
            binding.doneAmrapRounds.visibility = View.VISIBLE
        }
        val licenseManager = LicenseManager.getInstance()
        // On the free version, the ad loads now if the loader is already initialised; otherwise
        // loading is left to onComplete, registered here as the listener.
        if (licenseManager.isFreeVersion(requireActivity())) {
            adsManager = NativeAdLoader.getInstance(requireActivity().application)
            adsManager.setInitCompletedListener(this)
            if (adsManager.initCompleted) {
                adsManager.loadAd(binding.workoutDoneAdFrame, AdUnit.MAIN)
            }
        } else {
            // Without an ad, the frame is hidden and the bottom button gets the screen's standard
            // bottom margin instead.
            val mb = resources.getDimensionPixelSize(R.dimen.screens_bottom_margin)
            val set = ConstraintSet()
            set.clone(binding.doneLayout)
            set.setMargin(binding.doneGoToMain.id, ConstraintSet.BOTTOM, mb)
            set.applyTo(binding.doneLayout)

            binding.workoutDoneAdFrame.visibility = View.GONE
        }
        // Bound to this fragment's lifecycle, so the callback is removed when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            navigateToWorkout()
        }
        // Reacts only to true values, navigating from this fragment to the rate dialog.
        val loadingObserver = Observer<Boolean> {
            if (it) {
                Timber.d("Show Rate Observed, we are going to show rateUsDialog")
                // only on a fresh start, not when the fragment is restored
                if (savedInstanceState == null) {
                    navigateToAction(R.id.workoutDoneFragment, ActionOnlyNavDirections(R.id.action_done_to_rateus))
                }
            }
        }
        // Tied to the view lifecycle owner, so updates stop once this fragment's view is
        // destroyed.
        model.loading.observe(viewLifecycleOwner, loadingObserver)
        model.viewModelScope.launch { model.checkShowRate() }
    }

    override fun onDestroy() {
        super.onDestroy()
        tempFile?.let {
            if (it.exists()) {
                it.delete()
            }
        }
    }

    /**
     * Returns to the workout screen with the same workout type and a null second argument.
     */
    private fun navigateToWorkout() {
        navigateToAction(R.id.workoutDoneFragment, ActionDoneToWorkout(workoutType, null))
    }

    /**
     * The listener is registered only on the free-version path, which is also the only place
     * adsManager is assigned.
     */
    override fun onComplete() {
        Timber.d("onAdsInitCompleted")
        adsManager.loadAdWhenReady(binding.workoutDoneAdFrame, AdUnit.MAIN)
    }

    companion object {
        const val DEFAULT_ID = 0
        /**
         * Static entry point for Java callers to reach the private navigateToWorkout.
         */
        @JvmStatic fun navigateToWorkout(fragment: WorkoutDoneFragment) = fragment.navigateToWorkout()
    }
}
