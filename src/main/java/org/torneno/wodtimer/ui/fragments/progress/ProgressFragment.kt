/*
 * Drives the workout progress screen and keeps it in step with the timer service. When the view is
 * created, the navigation argument picks the workout settings. On activity creation the screen
 * wires the buttons, sets up or hides the ad slot, starts the service with an init action and
 * registers for its done broadcast. While resumed, it subscribes to the event bus, whose state
 * objects set the clock, countdown, rounds text, buttons and pie animation. Button presses go back
 * to the service as actions, and the done broadcast or event stops the timer and moves to the
 * result screen.
 */
package org.torneno.wodtimer.ui.fragments.progress

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavArgsLazy
import androidx.transition.TransitionManager
import app.ads.AdCallback
import app.ads.AdUnit
import app.ads.NativeAdLoader
import app.core.CoreComponentHolder
import app.databinding.ProgressLayoutBinding
import app.model2.ActiveState
import app.model2.CountState
import app.model2.EmptyState
import app.model2.FlagState
import app.model2.MarkerState
import app.model2.TextState
import app.model2.TimeRangeState
import app.model2.TimeState
import app.model2.ToggleState
import app.model2.ValueState
import app.license.LicenseManager
import app.model.timer.WorkoutTypeConfig
import app.ui.state.StateUpdate
import app.progress.DismissListener
import app.progress.ProgressFinishListener
import app.progress.ProgressFragmentArgs
import app.progress.ProgressState.PAUSED
import app.progress.ProgressState.RUNNING
import app.progress.ProgressState.STOPPED
import app.progress.ProgressToWorkoutDoneAction
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.torneno.wodTimer.R
import org.torneno.wodtimer.domain.WorkoutType
import org.torneno.wodtimer.domain.WorkoutType.AMRAP
import org.torneno.wodtimer.domain.WorkoutType.EMOM
import org.torneno.wodtimer.domain.WorkoutType.FOR_TIME
import org.torneno.wodtimer.domain.WorkoutType.TABATA
import org.torneno.wodtimer.services.TimerService
import org.torneno.wodtimer.ui.fragments.TimerBaseFragment
import app.shared.common.util.AppActions
import timber.log.Timber
import unnamed.ProgressClickListener

class ProgressFragment : TimerBaseFragment(), AdCallback {
    /**
     * The arguments are read lazily on first access in onCreateView, so the fragment must have
     * been created with a bundle; if there is none, that first read throws.
     */
    private val argsLazy: NavArgsLazy<ProgressFragmentArgs> =
        NavArgsLazy(ProgressFragmentArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    private lateinit var binding: ProgressLayoutBinding
    /**
     * Set once in onCreateView from the navigation argument; every screen branch compares against
     * it.
     */
    private lateinit var workoutType: WorkoutType
    /**
     * Supplies the title, button background and rounds flag for the chosen workout type.
     */
    private lateinit var workout: WorkoutTypeConfig

    /**
     * Fetched on every onResume and unregistered on onPause, so events only reach the fragment
     * while it is resumed.
     */
    private var eventBus: EventBus? = null

    /**
     * Rounds count taken from the latest service state or round event; it is passed on to the
     * result screen.
     */
    private var amrapRounds = INITIAL_ROUNDS
    /**
     * Mirrors the service's state as far as the events report it; back handling and start/pause
     * selection branch on it.
     */
    @JvmField var timerState = STOPPED
    /**
     * Written only for For Time while running, as total minus remaining, from the second values
     * passed to updateTimeText. It stays -1 until then.
     */
    private var elapsedMillis: Long = -1
    private var quitDialog: AlertDialog? = null

    private var localBroadcastManager: LocalBroadcastManager? = null
    /**
     * Set once the workout ends so a later onResume goes to the result screen instead of asking
     * for fresh state.
     */
    private var workoutDone = false

    /**
     * Assigned only in the free-version branch, which is also the only place this fragment becomes
     * the init listener that reaches onComplete.
     */
    private lateinit var adsManager: NativeAdLoader

    //region Fragment lifecycle
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.progress_fragment, container, false)

        workoutType = argsLazy.value.workoutType
        // The cast fails if the fragment is not attached, because context is then null.
        val context = this.context as Context
        // The when covers all four workout types with no else branch.
        workout = when (workoutType) {
            AMRAP -> WorkoutTypeConfig.AmrapSettings(context)
            FOR_TIME -> WorkoutTypeConfig.ForTimeSettings(context)
            EMOM -> WorkoutTypeConfig.EmomSettings(context)
            TABATA -> WorkoutTypeConfig.TabataSettings(context)
        }

        setupWorkoutViews()
        binding.startPauseButton.setBackgroundResource(workout.buttonBackgroundRes)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Each clickable view gets its own listener instance with a distinct index and this
        // fragment.
        binding.progressBackImage.setOnClickListener(ProgressClickListener(0, this))
        binding.startPauseButton.setOnClickListener(ProgressClickListener(1, this))
        binding.forTimeResumeButton.setOnClickListener(ProgressClickListener(2, this))
        binding.forTimeFinishButton.setOnClickListener(ProgressClickListener(3, this))
        binding.amrapAddRoundRipple.setOnClickListener(ProgressClickListener(4, this))

        if (LicenseManager.getInstance().isFreeVersion(requireActivity())) {
            adsManager = NativeAdLoader.getInstance(requireActivity().application)
            adsManager.setInitCompletedListener(this)
            // If the ad SDK is already initialised, the ad loads now. Otherwise onComplete loads
            // it once initialisation ends.
            if (adsManager.initCompleted) {
                adsManager.loadAd(binding.progressAdFrame, AdUnit.PROGRESS)
            }
        } else {
            val defaultBottomMargin =
                resources.getDimensionPixelSize(R.dimen.screens_bottom_margin)

            // Without ads, the three bottom buttons get the standard screen margin, and the ad
            // frame is hidden below.
            ConstraintSet().apply {
                clone(binding.rootLayout)
                setMargin(
                    binding.startPauseButton.id,
                    ConstraintSet.BOTTOM,
                    defaultBottomMargin
                )
                setMargin(
                    binding.forTimeResumeButton.id,
                    ConstraintSet.BOTTOM,
                    defaultBottomMargin
                )
                setMargin(
                    binding.forTimeFinishButton.id,
                    ConstraintSet.BOTTOM,
                    defaultBottomMargin
                )

                applyTo(binding.rootLayout)
            }

            binding.progressAdFrame.visibility = View.GONE
        }

        val serviceContext: Context = requireActivity()
        val serviceIntent = Intent(serviceContext, TimerService::class.java)
        // The init action and workout type let the service prepare the timer before any start
        // action is sent.
        serviceIntent.action = "org.torneno.wodtimer.action.INIT"
        serviceIntent.putExtra("workoutTypeExtra", workoutType)
        try {
            // Foreground start is used when the helper reports it is required, and a plain start
            // otherwise.
            if (AppActions.isForegroundServiceRequired()) {
                Timber.d("StartForegroundService")
                serviceContext.startForegroundService(serviceIntent)
            } else {
                Timber.d("StartService")
                serviceContext.startService(serviceIntent)
            }
        } catch (e: Exception) {
            // A failed service start is ignored
        }

        // Passing the fragment as owner ties the back callback to its lifecycle, so it stops
        // handling back presses once the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this) { onBackRequested() }
        localBroadcastManager = LocalBroadcastManager.getInstance(context as Context)
        val filter = IntentFilter()
        filter.addAction("org.torneno.wodtimer.action.DONE")

        // Registered here and unregistered in onDestroyView, so done broadcasts are received even
        // while the fragment is paused.
        localBroadcastManager?.registerReceiver(serviceFinishedReceiver, filter)
    }

    override fun onResume() {
        super.onResume()

        eventBus = CoreComponentHolder.shared.getInstance()
        eventBus?.register(this)
        // A workout that ended while the screen was away opens the result screen with no total
        // time (-1).
        if (workoutDone) {
            navigateToResult(false)
        } else {
            // Asks the service to publish its current state, which arrives through updateState and
            // redraws the screen.
            AppActions.sendAction(requireActivity(), "org.torneno.wodtimer.action.UPDATE_STATE")
        }
    }

    override fun onPause() {
        super.onPause()
        eventBus?.unregister(this)

        quitDialog?.dismiss()
        quitDialog = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The check keeps the reset from touching a binding that was never inflated.
        if (::binding.isInitialized) {
            binding.pieProgressView.reset()
        }

        localBroadcastManager?.unregisterReceiver(serviceFinishedReceiver)
        localBroadcastManager = null;
    }
    //endregion

    //region UI functions
    private fun setupWorkoutViews() {
        // Optimistically show workout-specific info; they'll be removed if necessary later
        binding.progressCountdownSeconds.visibility = View.GONE
        // The title is shown again each time the countdown is hidden, since
        // toggleCountdownView(false) calls back into this method.
        binding.progressWorkoutName.visibility = View.VISIBLE
        binding.progressWorkoutName.text = getString(workout.titleRes)

        if (workoutType === FOR_TIME) {
            binding.progressTimeCapText.visibility = View.VISIBLE
        }

        // Tabata shows the rounds line only when its settings report rounds.
        if (workoutType === TABATA && workout.hasRounds()) {
            binding.progressRoundsText.visibility = View.VISIBLE
        }
    }

    private fun updateRoundsText() {
        // Formats the current amrapRounds into the rounds string resource and makes the line
        // visible.
        binding.progressRoundsText.text = getString(R.string.progress_amrap_rounds_text, amrapRounds)
        binding.progressRoundsText.visibility = View.VISIBLE
    }

    /**
     * The inputs are seconds, despite the parameter names, because callers divide by 1000 or pass
     * seconds. For Time counts up: with a total of 600 and 540 remaining, elapsed is 60 and the
     * clock shows 01:00. Before it starts, For Time shows 00:00. Other types show the full
     * duration until they start, then the remaining time.
     */
    private fun updateTimeText(progressMillis: Long, workoutMillis: Long, isRunning: Boolean) {
        val progressText: String
        if (workoutType === FOR_TIME) {
            if (isRunning) {
                elapsedMillis = workoutMillis - progressMillis
                progressText = DateUtils.formatElapsedTime(elapsedMillis)
            } else {
                progressText = DateUtils.formatElapsedTime(0)
            }
        } else progressText = if (!isRunning) {
            DateUtils.formatElapsedTime(workoutMillis)
        } else {
            DateUtils.formatElapsedTime(progressMillis)
        }

        binding.progressText.text = progressText
    }

    private fun setRoundsText(text: String) {
        binding.progressRoundsText.text = text
    }

    private fun setCountdownText(text: String) {
        binding.progressCountdownSeconds.text = text
    }

    private fun showForTimeButtons() {
        // A null transition uses the default transition when the button visibilities change.
        TransitionManager.beginDelayedTransition(binding.rootLayout, null)

        binding.startPauseButton.visibility = View.GONE
        binding.forTimeResumeButton.setBackgroundResource(workout.buttonBackgroundRes)
        binding.forTimeResumeButton.visibility = View.VISIBLE
        binding.forTimeFinishButton.setBackgroundResource(workout.buttonBackgroundRes)
        binding.forTimeFinishButton.visibility = View.VISIBLE
    }

    private fun setPrimaryButtonText(newButtonText: Int) {
        val newText = resources.getString(newButtonText)
        // For For Time the label goes on the resume button, which replaces the start/pause button
        // once the timer has started.
        val toChange = if (workoutType === FOR_TIME) binding.forTimeResumeButton
        else binding.startPauseButton
        toChange.text = newText
    }

    private fun toggleCountdownView(showCountdown: Boolean) {
        // Showing the countdown hides all title, rounds, sets and time-cap lines. Hiding it
        // rebuilds the title lines through setupWorkoutViews.
        TransitionManager.beginDelayedTransition(binding.rootLayout, null)

        if (showCountdown) {
            binding.progressWorkoutName.visibility = View.GONE
            binding.progressRoundsText.visibility = View.GONE
            binding.progressSetsText.visibility = View.GONE
            binding.progressTimeCapText.visibility = View.GONE
            binding.progressCountdownSeconds.visibility = View.VISIBLE
        } else {
            setupWorkoutViews()
        }
    }
    //endregion

    //region EventBus functions
    @Subscribe
    fun updateState(state: ValueState) {
        Timber.d(state.value.toString())
        // Full snapshot from the service. Every view is derived from it so the screen can be
        // rebuilt at any time, for example after onResume.
        val uiState: StateUpdate = state.value

        val timerStarted = uiState.isStarted
        val timerRunning = uiState.isRunningState
        val isCountdown = uiState.isCountdown
        val countdownMillis = uiState.currCountdownMillis
        val currentTimerMillis = uiState.currProgressMillis
        val workoutDurationMillis = uiState.workoutMillis
        val isNoTimeCap = uiState.isNoTimeCap

        amrapRounds = uiState.amrapRounds

        // Until the timer starts the label stays Start. After it starts, it is Pause while running
        // and Resume while paused.
        var newButtonText = R.string.progress_start_text
        if (timerStarted) {
            if (timerRunning) {
                timerState = RUNNING
                newButtonText = R.string.progress_pause_text
            } else {
                timerState = PAUSED
                newButtonText = R.string.progress_resume_text
            }
        }
        setPrimaryButtonText(newButtonText)

        if (isCountdown) {
            // A countdown of 3500 ms shows 3, because integer division drops the fraction.
            setCountdownText((countdownMillis / 1000).toString())
        } else {
            updateTimeText(currentTimerMillis / 1000, workoutDurationMillis / 1000, timerStarted)
        }
        toggleCountdownView(isCountdown)

        // A time cap of 600 s is shown as 10:00 inside the cap string. With no cap, the cap line
        // is hidden.
        if (workoutType === FOR_TIME) {
            if (isNoTimeCap) {
                binding.progressTimeCapText.visibility = View.GONE
            } else {
                val capText =
                    getString(R.string.progress_timecap_text, DateUtils.formatElapsedTime(workoutDurationMillis / 1000))
                binding.progressTimeCapText.text = capText
                binding.progressTimeCapText.visibility = View.VISIBLE
            }

            if (timerStarted) {
                showForTimeButtons()
            }
        } else if (workoutType === TABATA && !isCountdown) {
            val text = uiState.roundsString
            setRoundsText(text)
        }

        // The pie is drawn only after the countdown and only when a time cap exists. It is drawn
        // again from the current position on every snapshot.
        if (timerStarted && !isCountdown) {
            if (amrapRounds > 0) {
                updateRoundsText()
            }

            if (!isNoTimeCap) {
                // EMOM rings cover one minute at a time, so the pie runs over 60000 ms and
                // animates only what is left of the current minute. In the last minute the exact
                // millis are used (30250 gives 29750). After that the time is rounded down to
                // whole seconds (75500 gives 75 s, 75 % 60 = 15, 60000 - 15000 = 45000).
                var millisToAnimate = workoutDurationMillis - currentTimerMillis
                // The shadowing copy lets EMOM replace the duration with a single minute without
                // changing the value used above.
                var workoutDurationMillis = workoutDurationMillis
                if (workoutType === EMOM) {
                    val seconds = currentTimerMillis / 1000
                    millisToAnimate = if (seconds < 60) {
                        60000 - currentTimerMillis
                    } else {
                        60000 - (seconds % 60) * 1000
                    }
                    workoutDurationMillis = 60000L
                }

                binding.pieProgressView.animate(
                    workoutDurationMillis,
                    millisToAnimate,
                    uiState.animationColor
                )

                // A paused snapshot still redraws the pie at the right position, then pauses it at
                // once so it does not advance.
                if (!timerRunning) {
                    binding.pieProgressView.animator?.pause()
                }
            }
        }
    }

    @Subscribe
    fun updateAnimation(state: TimeState) {
        // Enabled starts a new pie run over the given duration with 0 as the second argument.
        // Disabled clears it.
        if (state.enabled) {
            binding.pieProgressView.animate(
                state.durationMillis,
                0,
                state.rounds
            )
        } else {
            binding.pieProgressView.reset()
        }
    }

    @Subscribe
    fun updateProgress(state: TimeRangeState) {
        val showTime = state.enabled
        // Both values are used as seconds here: the first is shown as the countdown or remaining
        // time, the second as the total.
        val secondsRemaining = state.startMillis
        val workoutDurationSeconds = state.endMillis

        Timber.d(
            "Update progressText, secondsRemaining = %d",
            secondsRemaining
        )


        if (showTime) {
            setCountdownText(secondsRemaining.toString())
        } else {
            // For AMRAP the add-round control appears on the first non-countdown tick and is
            // skipped once it is visible.
            if (workoutType === AMRAP && binding.amrapAddRoundText.visibility != View.VISIBLE) {
                binding.amrapAddRoundRipple.visibility = View.VISIBLE
                binding.amrapAddRoundText.visibility = View.VISIBLE
            }
            updateTimeText(secondsRemaining, workoutDurationSeconds, true)
        }

        //preload ads
        val adsLoader = NativeAdLoader.getInstance(requireActivity().application)
        val adsContainer = binding.progressAdFrame
        // An ad is requested only after SDK initialisation, when none has loaded yet or the last
        // load is more than 60000 ms old, and no load is running. A load 61 s ago passes, and one
        // 30 s ago does not. The loading flag is set before the call so the next tick does not
        // start a second request.
        if (adsLoader.initCompleted &&
            (adsLoader.lastAdTimeMillis == 0L ||
                (System.currentTimeMillis() - adsLoader.lastAdTimeMillis) > 60000) &&
            !adsLoader.isLoading
        ) {
            adsLoader.isLoading = true
            adsLoader.loadAd(adsContainer, AdUnit.PROGRESS)
        }
    }

    @Subscribe
    fun updateRoundsProgress(state: TextState) {
        setRoundsText(state.text)
    }

    @Subscribe
    fun startEvent(startEvent: ActiveState) {
        // The event's active flag also decides whether the countdown is shown after starting.
        timerState = RUNNING

        setPrimaryButtonText(R.string.progress_pause_text)

        if (workoutType === FOR_TIME) {
            showForTimeButtons()
        }

        toggleCountdownView(startEvent.active)
    }

    @Subscribe
    fun pauseEvent(pauseEvent: EmptyState) {
        timerState = PAUSED
        setPrimaryButtonText(R.string.progress_resume_text)

        // The pie animator is paused in place so the resume event can continue it without
        // recomputing.
        binding.pieProgressView.animator?.pause()
    }

    @Subscribe
    fun resumeEvent(resumeEvent: MarkerState) {
        timerState = RUNNING

        setPrimaryButtonText(R.string.progress_pause_text)

        binding.pieProgressView.animator?.resume()
    }

    @Subscribe
    fun amrapRoundAdded(amrapRoundEvent: CountState) {
        amrapRounds = amrapRoundEvent.count

        // A zero count leaves the rounds text as it was.
        if (amrapRounds == 0) return

        // The first round is when the rounds line appears, so only that change is animated.
        if (amrapRounds == 1) {
            TransitionManager.beginDelayedTransition(binding.rootLayout, null)
        }

        updateRoundsText()
    }

    @Suppress("UNUSED_PARAMETER")
    @Subscribe
    fun countdownShowHide(countdownShowHideEvent: FlagState) {
        toggleCountdownView(false)
    }

    @Subscribe
    fun doneEvent(doneEvent: ToggleState) {
        // The event path passes true so the elapsed time is sent to the result screen.
        finishWorkout(true)
    }
    //endregion

    //region button click functions
    private fun onBackRequested() {
        // While running or paused, a confirm dialog is shown, kept so onPause can dismiss it. Once
        // stopped, the service gets a finish action and the screen pops if it is still current.
        if (timerState !== STOPPED) {
            quitDialog = activity?.let { activity ->
                AlertDialog.Builder(activity)
                    .setTitle(R.string.progress_quit_dialog_title)
                    .setMessage(R.string.progress_quit_dialog_message)
                    .setPositiveButton(R.string.progress_quit_dialog_ok, ProgressFinishListener(this))
                    .setNegativeButton(R.string.progress_quit_dialog_cancel, DismissListener.instance)
                    .create()
            }
            quitDialog?.show()
        } else {
            AppActions.sendAction(requireActivity(), "org.torneno.wodtimer.action.FINISH")
            popBackStackIfCurrent(R.id.progressFragment)
        }
    }

    private fun startPauseTimer() {
        // A single button cycles through the three states: Stopped sends start, Running sends
        // pause, and Paused sends resume.
        if (timerState === STOPPED) sendServiceAction(TimerService.ACTION_START)
        else if (timerState === RUNNING) sendServiceAction(TimerService.ACTION_PAUSE)
        else sendServiceAction(TimerService.ACTION_RESUME)
    }

    private fun resumeTimer() {
        sendServiceAction(TimerService.ACTION_RESUME)
    }

    private fun finishTimer() {
        sendServiceAction("org.torneno.wodtimer.action.FINISH")
    }

    private fun addRound() {
        sendServiceAction(TimerService.ACTION_ADD_ROUND)
    }

    private fun sendServiceAction(actionKey: String) {
        // Every service command goes through the activity, so these calls need the fragment to be
        // attached.
        AppActions.sendAction(requireActivity(), actionKey)
    }
    //endregion

    @SuppressLint("TimberArgCount")
    private val serviceFinishedReceiver = object : BroadcastReceiver() {
        // Finishes on the done action only. The broadcast path passes false, so the result gets -1
        // instead of the elapsed time.
        override fun onReceive(context: Context, intent: Intent?) {
            Timber.d("ServiceFinishedReceiver action = %s", intent?.action)
            if ("org.torneno.wodtimer.action.DONE" == intent?.action) {
                finishWorkout(false)
            }
        }
    }

    //region Navigate functions
    private fun finishWorkout(navigate: Boolean) {
        // Marks the workout done before navigating, so a later onResume repeats the navigation
        // instead of asking for state.
        timerState = STOPPED
        binding.pieProgressView.reset()
        workoutDone = true
        navigateToResult(navigate)
    }

    private fun navigateToResult(navigate: Boolean) {
        // Only a true flag forwards elapsedMillis; every other caller sends -1 as the total time.
        val totalTimeMillis = if (navigate) elapsedMillis else -1L
        navigateToAction(
            R.id.progressFragment,
            ProgressToWorkoutDoneAction(workoutType, totalTimeMillis, amrapRounds, null)
        )
    }
    //endregion

    //region Ads functions
    override fun onComplete() {
        Timber.i("onAdsInitCompleted")
        // Runs after ad SDK initialisation and hands the ad frame to the loader for the progress
        // unit.
        val adsContainer = binding.progressAdFrame
        adsManager.loadAdWhenReady(adsContainer, AdUnit.PROGRESS)
    }
    //endregion

    companion object {
        /**
         * Rounds count used before any state or round event arrives.
         */
        const val INITIAL_ROUNDS = 0
        /**
         * These static wrappers let code outside the class call the private back handler and
         * service-action sender with a fragment instance.
         */
        @JvmStatic fun onBackRequested(fragment: ProgressFragment) = fragment.onBackRequested()
        @JvmStatic fun sendServiceAction(fragment: ProgressFragment, actionKey: String) = fragment.sendServiceAction(actionKey)
    }
}
