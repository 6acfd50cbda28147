/*
 * Runs a workout timer as a foreground service that is driven entirely by intent actions arriving
 * in onStartCommand. INIT builds the workout config, wake lock and sound player, and START, PAUSE,
 * RESUME, FINISH and the notification NOTIFY actions drive two CountDownTimers. An optional
 * pre-start countdown hands off to the workout timer, which chains work and rest phases by calling
 * itself from onFinish. Each second boundary posts state on the shared EventBus, refreshes the
 * notification and runs handleTick for beeps. A main-looper Handler delays countdown starts,
 * snapshots and the final stop.
 */
package org.torneno.wodtimer.services

import android.app.Service
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.CountDownTimer
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.PowerManager
import android.text.format.DateUtils
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.navigation.NavDeepLinkBuilder
import app.shared.common.util.AppActions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.torneno.wodTimer.R
import org.torneno.wodtimer.domain.WorkoutType
import org.torneno.wodtimer.receivers.ControlActionsReceiver
import org.torneno.wodtimer.ui.activities.MainActivity
import timber.log.Timber
import app.core.CoreComponentHolder
import app.data.InsertLogAction
import app.data.TimerDatabaseRepository
import app.db.workoutlog.WorkoutLogEntity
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
import app.ui.state.StateUpdate
import app.progress.ProgressState
import app.progress.SoundCue
import app.progress.SoundManager
import app.model.timer.WorkoutTypeConfig
import java.util.Locale

/**
 * Implements Handler.Callback so the handler built in onCreate delivers its messages to
 * handleMessage on the main thread; the service is started, never bound.
 */
class TimerService : Service(), Handler.Callback {

    companion object {
        /**
         * Notification id shared by the placeholder and the real notification, so each
         * startForeground call replaces whatever was shown before.
         */
        private const val placeholderId = 23
        // Handler messages
        private const val INIT_COUNTDOWN_TIMER = 1
        /**
         * Sent one second after a finish; handleMessage then runs stopTimer.
         */
        private const val STOP_SERVICE = 2
        /**
         * Asks handleMessage to run publishState; INIT queues it once the workout config exists.
         */
        private const val BROADCAST_SERVICE_STATE = 3
        /**
         * onStartCommand matches these same values as string literals, so a changed name has to be
         * changed there too.
         */
        const val ACTION_START = "org.torneno.wodtimer.action.START"
        const val ACTION_PAUSE = "org.torneno.wodtimer.action.PAUSE"
        const val ACTION_RESUME = "org.torneno.wodtimer.action.RESUME"
        const val ACTION_ADD_ROUND = "org.torneno.wodtimer.action.AMRAP_ROUND_ADDED"
        /**
         * Plays the cue for a second boundary and is shared by the countdown and the workout
         * timer. Sound plays only for values 3 down to 0 and only once per value, tracked in
         * lastTickSecond, which each timer's onFinish resets to -1 so the next phase can beep
         * again.
         */
        internal fun handleTick(service: TimerService, secondsRemaining: Long) {
            // During a running EMOM the value is taken modulo 60 so every minute ends with cues:
            // 125 s left gives 5 and no sound, 122 gives 2 and a BEEP, 120 gives 0 and the long
            // beep.
            val alive = if (service.workoutType === WorkoutType.EMOM && service.timerRunning) {
                // EMOM restarts every minute
                secondsRemaining % 60
            } else {
                secondsRemaining
            }
            // Skips repeats of the same second and anything above 3.
            if (alive != service.lastTickSecond && 3L >= alive) {
                service.lastTickSecond = alive
                if (alive == 0L) {
                    // The long beep plays for any zero; FlagState is added only while the
                    // pre-start countdown is still active, which holds during its last partial
                    // second before onFinish clears countingDown.
                    if (service.countingDown) {
                        service.eventBus?.post(FlagState(true))
                    }
                    service.soundPlayer?.playSound(SoundCue.BEEP_LONG)
                } else if (1L <= alive && 3L >= alive) {
                    service.soundPlayer?.playSound(SoundCue.BEEP)
                }
            }
        }
        /**
         * Gives companion code access to the private workout; it must only be called after INIT
         * has set it, or the lateinit read throws.
         */
        internal fun getWorkout(service: TimerService): WorkoutTypeConfig {
            return service.workout
        }
    }

    // This is our workout model
    private lateinit var workout: WorkoutTypeConfig

    // For the foreground Service
    private var elapsedText: String? = null
    /**
     * Set from the INIT extra before workout is assigned, so any code that checks
     * workout.isInitialized can read this too.
     */
    private lateinit var workoutType: WorkoutType

    // For the timers
    private var workoutTimer: CountDownTimer? = null
    /**
     * Both timers are rebuilt on every start or resume because a CountDownTimer has no pause;
     * pausing cancels the active one and keeps its remaining time in the fields below.
     */
    private var countdownTimer: CountDownTimer? = null

    // For the messaging
    private var handler: Handler? = null

    // Tick/round state
    private var millisRemaining: Long = 0
    /**
     * Time left in the pre-start countdown; 0 means none is pending, which makes startCountdown
     * load a fresh length and makes pause and resume act on the workout timer instead.
     */
    private var countdownMillisRemaining: Long = 0
    /**
     * Set when startWorkoutTimer loads a new phase and cleared when that phase's TimeState is
     * posted, so a resumed phase does not post it again.
     */
    private var pendingCountdownStart = false
    /**
     * Color of the current phase: the workout's progress color, swapped for the rest color during
     * rest phases; it is published and sent with TimeState.
     */
    private var progressColor = 0
    /**
     * True from START until stopTimer; reported in every state snapshot.
     */
    private var started = false
    /**
     * True while the pre-start countdown runs; handleTick reads it to decide on FlagState.
     */
    private var countingDown = false
    /**
     * True while the workout timer counts a phase; it selects EMOM's per-minute handling in
     * handleTick and shows the notification's media controls. Pausing does not clear it, only
     * onFinish does.
     */
    private var timerRunning = false
    /**
     * Set only by the notification QUIT action so sendDoneBroadcast sends QUIT instead of DONE.
     */
    private var quitting = false
    /**
     * Last second value handleTick acted on; -1 lets any value through.
     */
    private var lastTickSecond: Long = -1
    /**
     * Rounds whose work phase has started; compared with currentRestRound to tell work from rest,
     * as traced in startWorkoutTimer.
     */
    private var currentRound = 0
    private var currentRestRound = 0
    /**
     * Rounds logged through AMRAP_ROUND_ADDED; saved with a floor of 1.
     */
    private var amrapRounds = 0

    // Event bus for posting timer state
    private var eventBus: EventBus? = null

    // For making sounds
    private var soundPlayer: SoundManager? = null

    // Keep the CPU on so the service won't drift off
    private var wakeLock: PowerManager.WakeLock? = null
    /**
     * Picks the notification's play or pause button and publishState's running flag.
     */
    private var timerState: ProgressState = ProgressState.STOPPED

    /**
     * Tears the service down: frees the sound player, drops queued handler messages, cancels both
     * timers, releases the wake lock and stops the service. The handler is nulled, so any later
     * handler?.send call does nothing. When stopSelf leads to onDestroy this runs again and finds
     * those fields already null.
     */
    private fun stopTimer() {
        Timber.d("Stop TimerService")
        timerState = ProgressState.STOPPED
        started = false
        // The player is stopped, reset and released before both references are cleared.
        soundPlayer?.let {
            it.player?.stop()
            it.player?.reset()
            it.player?.release()
            it.player = null
        }
        soundPlayer = null
        // Queued messages are removed so a delayed countdown start, stop or snapshot cannot fire
        // after teardown.
        handler?.removeMessages(INIT_COUNTDOWN_TIMER)
        handler?.removeMessages(STOP_SERVICE)
        handler?.removeMessages(BROADCAST_SERVICE_STATE)
        handler = null
        workoutTimer?.cancel()
        workoutTimer = null
        countdownTimer?.cancel()
        countdownTimer = null
        setWakeLockHeld(false)
        stopForeground(true)
        stopSelf()
    }

    /**
     * Cancels whichever timer is active; a non-zero countdown time means the countdown has not
     * finished, so it takes precedence. The remaining time stays in its field for resumeTimer.
     */
    private fun pauseTimer() {
        timerState = ProgressState.PAUSED
        eventBus?.post(EmptyState())
        if (countdownMillisRemaining > 0) {
            countdownTimer?.cancel()
        } else if (millisRemaining > 0) {
            workoutTimer?.cancel()
        }
    }

    /**
     * Builds a new timer from the saved remaining time. Because millisRemaining is still non-zero,
     * startWorkoutTimer skips phase setup and continues the same phase; if both times are 0,
     * nothing restarts.
     */
    private fun resumeTimer() {
        timerState = ProgressState.RUNNING
        eventBus?.post(MarkerState())
        if (countdownMillisRemaining > 0) {
            startCountdown()
        } else if (millisRemaining > 0) {
            startWorkoutTimer()
        }
    }

    /**
     * Posts a full StateUpdate snapshot, as requested through UPDATE_STATE or the INIT handler
     * message; returns early until INIT has built the workout.
     */
    private fun publishState() {
        if (!this::workout.isInitialized) return
        eventBus?.let {
            it.post(ValueState(
                StateUpdate(
            started,
            timerState == ProgressState.RUNNING,
            countingDown,
            countdownMillisRemaining,
            millisRemaining,
            if ((workoutType === WorkoutType.TABATA) && (currentRound > 0) && (currentRound == currentRestRound)) {
                // The rest length is used only for TABATA during a rest phase, where the counters
                // are equal and above 0, e.g. (1,1); before the first round (0,0) and in work
                // phases such as (2,1) the work length is used.
                workout.getRestMillis()
            } else {
                workout.getWorkMillis()
            },
            buildRoundsText(),
            progressColor,
            amrapRounds,
            (workout.settings?.openEnded == true)
        )))
        }
    }

    /**
     * Returns true only for INIT_COUNTDOWN_TIMER; the other cases do their work and return false,
     * after which Handler calls its own handleMessage, which does nothing for a plain Handler.
     */
    override fun handleMessage(msg: Message): Boolean {
        Timber.v("handleMessage ${msg.what}")
        if (INIT_COUNTDOWN_TIMER == msg.what) {
            // startCountdown builds the countdown object before sending this message, so start()
            // here begins it on the main looper after the 0 or 300 ms delay.
            countdownTimer?.start()
            return true
        } else if (STOP_SERVICE == msg.what) {
            stopTimer()
        } else if (BROADCAST_SERVICE_STATE == msg.what) {
            publishState()
        }
        return false
    }

    /**
     * Builds a WorkoutLogEntity from the ended workout and inserts it off the main thread. Called
     * on normal completion and on FOR_TIME_FINISH; returns early if INIT never ran.
     */
    private fun saveWorkoutRecord() {

        if (!this::workout.isInitialized) return

        // A fresh scope per call, not cancelled by any service callback, so the insert can finish
        // after stopTimer.
        val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        val dao = TimerDatabaseRepository.getInstance(application)

        val name = getString(workout.titleRes).uppercase(Locale.US)
        // AMRAP logs the rounds the user tapped, never fewer than 1; zero taps records 1.
        val rounds = if (workoutType === WorkoutType.AMRAP) {
            if (amrapRounds <= 0) 1 else amrapRounds
        } else {
            workout.getRoundCount()
        }
        // A FOR_TIME ended early records only the elapsed part: 600000 ms of work with 420000 ms
        // left logs 180000 ms. With no time left it logs the full length.
        val workInMillis = if (workoutType === WorkoutType.FOR_TIME
            && millisRemaining > 0) {
            workout.getWorkMillis() - millisRemaining
        } else {
            workout.getWorkMillis()
        }
        val restInMillis = workout.getRestMillis()
        // Duration comes from settings; with no settings it is 0.
        val duration: Long = workout.settings?.let {
            if (workoutType === WorkoutType.TABATA) {
                // For TABATA, set duration to total work + rest time
                val work = it.getWorkMillis()
                // TABATA duration covers every round: 20 s work and 10 s rest over 8 rounds gives
                // (20000 + 10000) * 8 = 240000 ms.
                val rest = it.restSeconds * 1000L
                (work + rest) * it.rounds
            } else if (workoutType === WorkoutType.FOR_TIME && it.openEnded) {
                // For FOR_TIME with open-ended, duration is 0
                0L
            } else {
                // For other types, duration is the total time
                it.getWorkMillis()
            }
        } ?: 0L

        val wlog = WorkoutLogEntity(
            workoutType, name, "", rounds, workInMillis,
            restInMillis, 0, duration, System.currentTimeMillis()
        )

        // Insert the record on a background thread
        Timber.i("Inserting workout -> %s", wlog.toString())
        // Only dao and wlog are used inside the coroutine, so no service fields are read from the
        // IO thread.
        applicationScope.launch {
            InsertLogAction(dao, wlog, null).invokeSuspend(Unit)
        }
    }

    /**
     * Builds the real foreground notification and posts it under placeholderId, replacing the
     * placeholder. It runs after every command and on every second of the workout timer, so its
     * content follows elapsedText, timerState and the current round. Until INIT has run it returns
     * early, leaving the placeholder shown.
     */
    private fun setupNotification() {
        Timber.d("setupNotification")
        if (!this::workout.isInitialized || !this::workoutType.isInitialized) {
            return
        }

        // Uses the channel created in setupFakeNotification; on Oreo and later a notification
        // needs an existing channel to show.
        val notification = NotificationCompat.Builder(
            applicationContext,
            "wod_365_timer_channel"
        )

        // Set content
        notification.setCategory(NotificationCompat.CATEGORY_SERVICE)

        /* Ensure that the notification shows */
        notification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        notification.setContentTitle(getString(workout.titleRes).uppercase(Locale.US))
        notification.setContentText("")
        // The workout type goes to the progress destination as its argument when the notification
        // is tapped.
        val argumentBundle = bundleOf("workoutType" to workoutType)

        // This PendingIntent opens the progress screen when it's tapped
        val contentIntent = NavDeepLinkBuilder(applicationContext)
            .setComponentName(MainActivity::class.java)
            .setGraph(R.navigation.navigation)
            .setDestination(R.id.progressFragment)
            .setArguments(argumentBundle)
            .createPendingIntent()

        // Set behavior flags
        notification.setContentIntent(contentIntent)
        notification.setSmallIcon(R.drawable.timer)
        notification.setColorized(true)

        // This will be seen in the notification bar
        notification.setColor(ContextCompat.getColor(applicationContext, workout.colorRes))

        notification.setOngoing(true)
        notification.setShowWhen(false)

        // Media controls are only shown while the workout timer runs
        if (timerRunning) {

            // Setup our media controls
            var playPauseIcon: Int = R.drawable.ic_play_vector
            // The defaults describe a paused timer with a resume button; they switch to pause
            // while timerState is RUNNING.
            var playPauseText: String = getString(R.string.progress_resume_text)
            var playPauseAction: PendingIntent =
                createActionIntent("org.torneno.wodtimer.action.NOTIFY.RESUME")
            if (timerState == ProgressState.RUNNING) {
                playPauseIcon = R.drawable.ic_pause_vector
                playPauseText = getString(R.string.progress_pause_text)
                playPauseAction =
                    createActionIntent("org.torneno.wodtimer.action.NOTIFY.PAUSE")
            }
            val cancelIcon = R.drawable.ic_cross_vector
            val cancelText = getString(R.string.progress_quit_text)
            val cancelAction =
                createActionIntent("org.torneno.wodtimer.action.NOTIFY.QUIT")

            // Update the notification
            notification.setContentText(elapsedText)

            // Show both actions in the compact view
            val mediaStyle = MediaStyle()
            // Indices 0 and 1 refer to the actions in the order they are added below: play or
            // pause first, then quit.
            mediaStyle.setShowActionsInCompactView(0, 1)
            notification.setStyle(mediaStyle)

            // Add any pending actions
            notification.addAction(playPauseIcon, playPauseText, playPauseAction)
            notification.addAction(cancelIcon, cancelText, cancelAction)

            // Show the tabata work/rest phase as the title
            if (workoutType === WorkoutType.TABATA) {
                // In work phases currentRound is ahead, e.g. (2,1); equal counters mean rest, e.g.
                // (2,2).
                val title: String = if (currentRound > currentRestRound) {
                    getString(R.string.main_workout_tabata_work)
                } else {
                    getString(R.string.main_workout_tabata_rest)
                }
                notification.setContentTitle(title)
            }
        }
        // Same id as the placeholder, so this updates that notification in place rather than
        // adding a second one.
        startForeground(placeholderId, notification.build())
    }

    /**
     * Every control path enters here as an intent action, and after it runs the notification is
     * refreshed. START_NOT_STICKY means the system does not recreate the service after killing it
     * unless new intents are pending.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val action = intent?.action
        Timber.d("onStartCommand, action = $action")
        // On Oreo and later a placeholder goes up first on every command, so startForeground is
        // called before any other work, even for commands that arrive before INIT.
        if (AppActions.isAtLeastOreo()) {
            setupFakeNotification()
        }
        // workoutType is read before the when so the INIT branch below can pick the config for it.
        if (action == "org.torneno.wodtimer.action.INIT") {
            // Get the data
            val extras = intent?.extras
            workoutType = extras?.getSerializable("workoutTypeExtra") as WorkoutType
        }
        // Unknown actions and a null intent change nothing apart from the notification refresh
        // after this block.
        when (action) {
            "org.torneno.wodtimer.action.UPDATE_STATE" -> publishState()
            "org.torneno.wodtimer.action.NOTIFY.RESUME" -> {
                Timber.d("NotifyPlay")
                resumeTimer()
            }
            "org.torneno.wodtimer.action.NOTIFY.PAUSE" -> {
                Timber.d("NotifyPause")
                pauseTimer()
            }
            "org.torneno.wodtimer.action.NOTIFY.QUIT" -> {
                // Setting quitting first makes sendDoneBroadcast send QUIT and skip the delayed
                // stop; the service stops here, onDestroy then runs stopTimer, and no workout
                // record is saved on this path.
                quitting = true
                sendDoneBroadcast()
                stopForeground(true)
                stopSelf()
            }
            "org.torneno.wodtimer.action.INIT" -> {
                Timber.d("Init wakelock")
                // A lock still held from an earlier INIT is released before it is replaced.
                setWakeLockHeld(false)
                val powerManager = getSystemService(POWER_SERVICE) as PowerManager
                // A partial wake lock keeps the CPU running with the screen off so the timer
                // callbacks keep firing.
                wakeLock = powerManager.newWakeLock(
                    PowerManager.PARTIAL_WAKE_LOCK,
                    "TimerService:WakeLock"
                )
                setWakeLockHeld(true)

                // The when has no else branch, so a new WorkoutType value must get a config class
                // here as well.
                workout = when (workoutType) {
                    WorkoutType.AMRAP -> WorkoutTypeConfig.AmrapSettings(applicationContext)
                    WorkoutType.FOR_TIME -> WorkoutTypeConfig.ForTimeSettings(applicationContext)
                    WorkoutType.EMOM -> WorkoutTypeConfig.EmomSettings(applicationContext)
                    WorkoutType.TABATA -> WorkoutTypeConfig.TabataSettings(applicationContext)
                }

                workout.settings.toString()

                // Setup our sound player
                soundPlayer = SoundManager(
                    applicationContext,
                    workout.prefs.preferences.getBoolean("isSoundEnabledKey", true),
                    workout.prefs.preferences.getBoolean("isVoiceEnabledKey", true),
                    workout.prefs.isMidReminderEnabled()
                )

                // Update the state
                handler?.sendEmptyMessage(BROADCAST_SERVICE_STATE)

            }
            "org.torneno.wodtimer.action.START" -> {
                // START reads workout without a guard, so INIT must come first or the lateinit
                // access throws.
                started = true
                timerState = ProgressState.RUNNING
                // ActiveState carries whether a countdown will run; with no settings it is false
                // and the workout starts at once with LETS_GO.
                eventBus?.post(
                    ActiveState(workout.settings?.let { it.countdownSeconds > 0 } ?: false))
                if (workout.settings?.let { it.countdownSeconds > 0 } ?: false) {
                    startCountdown()
                } else {
                    soundPlayer?.playSound(SoundCue.LETS_GO)
                    startWorkoutTimer()
                }
            }
            "org.torneno.wodtimer.action.FINISH" -> stopTimer()
            "org.torneno.wodtimer.action.PAUSE" -> pauseTimer()
            "org.torneno.wodtimer.action.RESUME" -> resumeTimer()
            "org.torneno.wodtimer.action.FOR_TIME_FINISH" -> {
                // Ends a FOR_TIME early: both timers stop with millisRemaining kept, so
                // saveWorkoutRecord logs only the elapsed work; the service stops one second
                // later.
                timerState = ProgressState.STOPPED
                soundPlayer?.playSound(SoundCue.WELL_DONE)
                workoutTimer?.cancel()
                countdownTimer?.cancel()
                lastTickSecond = -1
                saveWorkoutRecord()
                eventBus?.post(ToggleState(true))
                handler?.sendEmptyMessageDelayed(STOP_SERVICE, 1000)
            }
            "org.torneno.wodtimer.action.AMRAP_ROUND_ADDED" -> {
                // Counts up by one per event with no upper bound and posts the new total.
                amrapRounds = amrapRounds + 1
                eventBus?.post(CountState(amrapRounds))
            }

        }

        // Refresh the notification for the service state
        setupNotification()
        return START_NOT_STICKY
    }

    /**
     * Creates the notification channel and shows an empty notification so the service
     * runs in the foreground.
     */
    private fun setupFakeNotification() {
        // Runs on every command on Oreo and later; creating a channel that already exists leaves
        // its importance, lights and vibration as first set.
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager?
        val channel = NotificationChannel(
            "wod_365_timer_channel",
            "WOD 365 Timer",
            NotificationManager.IMPORTANCE_LOW
        )
        channel.enableLights(false)
        channel.enableVibration(false)
        notificationManager?.createNotificationChannel(channel)
        Timber.d("setupFakeNotification")
        val fakeNotification = NotificationCompat.Builder(
            applicationContext,
            "wod_365_timer_channel"
        )
        // This runs only on Oreo and later, where the channel's IMPORTANCE_LOW governs rather than
        // this priority.
        fakeNotification.priority = NotificationCompat.PRIORITY_MAX
        fakeNotification.setContentTitle("")
        fakeNotification.setContentText("")
        fakeNotification.setSmallIcon(R.drawable.timer)
        fakeNotification.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        fakeNotification.setShowWhen(false)
        fakeNotification.setCategory(NotificationCompat.CATEGORY_SERVICE)
        // Posted under placeholderId so setupNotification can later swap in the real content.
        startForeground(placeholderId, fakeNotification.build())
    }

    /**
     * All actions share request code 0; their PendingIntents stay distinct because the Intent
     * actions differ, and intent matching compares the action.
     */
    private fun createActionIntent(action: String): PendingIntent {
        val intent = Intent(this, ControlActionsReceiver::class.java)
        intent.action = action
        return PendingIntent.getBroadcast(applicationContext, 0, intent, 0)
    }

    /**
     * Starts or resumes the pre-start countdown. A first start loads countdownSeconds + 1 seconds
     * so every second is shown: with 10 s, 11000 ms gives a first tick of 10, then 9 down to 1,
     * and the last partial second reads 0 for the long beep. The timer is only built here and is
     * started through the handler.
     */
    private fun startCountdown() {
        countingDown = true
        var shouldSend = false
        // Only set countdown seconds if it's the first time we're here
        if (countdownMillisRemaining == 0L) {
            countdownMillisRemaining = workout.settings?.let { 1000L * (it.countdownSeconds + 1) } ?: 0L
            shouldSend = true
        }
        Timber.d("Start countdown, countdownMillisRemaining = %d", countdownMillisRemaining)
        // Seeded with the starting second, e.g. 11000 ms gives 11, so the first tick near 10950 ms
        // already reads 10 and counts as a change.
        var lastSecond = countdownMillisRemaining.toSeconds()
        // A 50 ms interval catches each second boundary within about 50 ms; onTick does work only
        // when the whole second changes.
        countdownTimer = object : CountDownTimer(countdownMillisRemaining, 50L) {
            // Clears countdown state, including countdownMillisRemaining, so later pause and
            // resume act on the workout timer, then loads the first phase.
            override fun onFinish() {
                Timber.d("CountdownTimer onFinish")
                countingDown = false
                lastTickSecond = -1
                countdownMillisRemaining = 0
                soundPlayer?.playSound(SoundCue.LETS_GO)
                startWorkoutTimer()
            }

            override fun onTick(millisUntilFinished: Long) {

                countdownMillisRemaining = millisUntilFinished
                if (lastSecond != countdownMillisRemaining.toSeconds()) {
                    lastSecond = countdownMillisRemaining.toSeconds()
                    // Second 0 is not posted as a range but still reaches handleTick for the long
                    // beep.
                    if (lastSecond != 0L) {
                        eventBus?.post(
                            TimeRangeState(
                                true,
                                lastSecond,
                                workout.getWorkMillis().toSeconds()
                            )
                        )
                    }
                    handleTick(this@TimerService, lastSecond)
                }
            }
        }
        // A first start waits 300 ms before the timer begins; a resume starts it right away.
        if (shouldSend) {
            // Start the first countdown after a short delay
            handler?.sendEmptyMessageDelayed(INIT_COUNTDOWN_TIMER, 300)
        } else {
            handler?.sendEmptyMessage(INIT_COUNTDOWN_TIMER)
        }
    }

    /**
     * Starts the next phase or continues the current one after a pause: millisRemaining of 0 means
     * the phase is used up and a new one is loaded, while a non-zero value is resumed as it is. It
     * calls itself from onFinish to chain phases and returns without starting anything once none
     * is left.
     */
    private fun startWorkoutTimer() {

        // Set up the next phase once the current one is used up
        if (millisRemaining == 0L) {
            pendingCountdownStart = true
            // Each new phase starts in the workout's progress color; a rest phase replaces it
            // below.
            progressColor = ContextCompat.getColor(workout.context, workout.progressColorRes)

            // Phases alternate by comparing the two counters. When they are equal, a work phase
            // starts next; when currentRound is ahead, a rest phase starts. With 3 rounds the
            // sequence is W1(1,0), R1(1,1), W2(2,1), R2(2,2), W3(3,2). Once currentRound reaches
            // getRoundCount(), no phase is set and millisRemaining stays 0.
            if (workout.hasRounds()) {
                if (currentRound != workout.getRoundCount()) {
                    if (currentRound == currentRestRound) {
                        // Starting work phase
                        currentRound += 1
                        eventBus?.post(TextState(buildRoundsText()))

                        // Set appropriate time for this round
                        if (currentRound > 1) {
                            soundPlayer?.playSound(SoundCue.WORK)
                        }
                        millisRemaining = workout.getWorkMillis()
                    } else if (currentRound > currentRestRound) {
                        // Starting rest phase
                        currentRestRound += 1
                        soundPlayer?.playSound(SoundCue.REST)
                        // Set appropriate time and color
                        millisRemaining = workout.getRestMillis()
                        progressColor = ContextCompat.getColor(
                            workout.context,
                            R.color.progress_rest_color
                        )
                    }
                    Timber.d(
                        "millisRemaining = %d, currentRound = %d, currentRestRound = %d",
                        millisRemaining, currentRound, currentRestRound
                    )
                }
            } else {

                // EMOM and other single-round workouts
                millisRemaining = workout.getWorkMillis()
                Timber.d(
                    "millisRemaining = %d, currentRound = %d, currentRestRound = %d",
                    millisRemaining, currentRound, currentRestRound
                )
            }
        }

        // Reached when a rounds workout has used its last round, or when the loaded length is
        // itself 0.
        if (millisRemaining == 0L) {
            // No more rounds
            return
        }

        timerRunning = true
        var lastSecond = millisRemaining.toSeconds()
        workoutTimer = object : CountDownTimer(millisRemaining, 50L) {
            // With rounds left it chains into the next phase, work or rest; otherwise the workout
            // ends with WELL_DONE, a log entry and the DONE broadcast, which queues the stop one
            // second later. Rest is only loaded while currentRound is below the count, so the last
            // phase is work: with 3 rounds, finishing (3,2) ends the set.
            override fun onFinish() {
                Timber.d("Timer onFinish")
                timerRunning = false
                lastTickSecond = -1
                millisRemaining = 0
                if (workout.hasRounds() &&
                    currentRound < workout.getRoundCount()
                ) {
                    // They're not done with the set
                    eventBus?.post(TimeState(false, -1, -1))
                    startWorkoutTimer()
                } else {
                    timerState = ProgressState.STOPPED
                    soundPlayer?.playSound(SoundCue.WELL_DONE)
                    saveWorkoutRecord()
                    sendDoneBroadcast()
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                millisRemaining = millisUntilFinished
                if (lastSecond != millisRemaining.toSeconds()) {
                    lastSecond = millisRemaining.toSeconds()

                    // since FOR_TIME counts down. use the offset time
                    val timeOffset = when(workoutType) {
                        // FOR_TIME shows elapsed rather than remaining time: workSeconds 600 with
                        // 590 s left shows 10 s, formatted as 00:10.
                        WorkoutType.FOR_TIME -> { (workout.settings?.workSeconds ?: 0) - lastSecond }
                        else -> { lastSecond }
                    }
                    elapsedText = DateUtils.formatElapsedTime(timeOffset)

                    // Re-posting the notification each second keeps the elapsed text current.
                    setupNotification() // Update elapsed time
                    eventBus?.post(
                        TimeRangeState(
                            false,
                            lastSecond,
                            workout.getWorkMillis().toSeconds()
                        )
                    )
                    if (workoutType === WorkoutType.EMOM) {
                        // On each whole minute with at least a minute still left, EMOM posts a new
                        // TimeState for the next minute; the final 0 is excluded by the >= 60
                        // check.
                        if (lastSecond >= 60L && lastSecond % 60L == 0L) {
                            eventBus?.post(TimeState(true, 60950L, progressColor))
                        }
                    }
                    // The halfway cue compares against the work length: 20 s matches at 10 s left,
                    // and 21 s matches at 11 s left, since 21 / 2 = 10 and 11 - 1 = 10.
                    val halfWay = getWorkout(this@TimerService).getWorkMillis().toSeconds()
                    if (workoutType === WorkoutType.AMRAP
                        || workoutType === WorkoutType.TABATA
                    ) {
                        if ((
                                    0L == halfWay % 2 &&
                                            lastSecond == (halfWay / 2)
                                    ) ||
                            (
                                    0L != halfWay % 2 &&
                                            (lastSecond - 1) == (halfWay / 2)
                                    )
                            ) {
                            soundPlayer?.playSound(SoundCue.HALFWAY_THERE_VOICE)
                        }
                    }

                    handleTick(this@TimerService, lastSecond)
                }
            }
        }
        // A new phase's TimeState is posted once, except for open-ended settings; missing settings
        // count as not open-ended, and EMOM always sends one minute as the length.
        if (pendingCountdownStart && workout.settings?.let {
                !it.openEnded
            } ?: true
        ) {
            pendingCountdownStart = false
            eventBus?.post(
                TimeState(
                    true,
                    if (workoutType === WorkoutType.EMOM) 60000L else millisRemaining,
                    progressColor
                )
            )
        }
        workoutTimer?.start()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * The handler runs on the main looper, and the timers are created on the main thread, so
     * handleMessage and all timer callbacks share one thread with the rest of the service state.
     */
    override fun onCreate() {
        Timber.d("onCreate")
        super.onCreate()

        // The service only posts on the shared event bus
        if (eventBus == null) {
            // The bus is fetched only if none is set yet.
            eventBus = CoreComponentHolder.shared.getInstance()
        }
        handler = Handler(Looper.getMainLooper(), this)
    }

    /**
     * stopTimer runs here too, so a service stopped from outside still cancels its timers and
     * releases the wake lock.
     */
    override fun onDestroy() {
        Timber.d("onDestroy")
        super.onDestroy()
        stopTimer()
    }

    /**
     * Only TABATA has a rounds label; before the first round starts it shows round 1.
     */
    private fun buildRoundsText(): String {
        return if (workoutType === WorkoutType.TABATA) {
            val round = if (currentRound <= 0) 1 else currentRound
            val rounds = workout.getRoundCount()
            getString(R.string.progress_rounds_text, round, rounds)
        } else {
            ""
        }
    }

    /**
     * Integer division truncates, so 2999 ms reads as 2 and the last partial second reads 0.
     */
    private fun Long.toSeconds(): Long {
        return this / 1000
    }
    /**
     * QUIT schedules no stop because the QUIT path stops the service itself; DONE queues
     * STOP_SERVICE one second later.
     */
    private fun sendDoneBroadcast() {
        val broadcastManager = LocalBroadcastManager.getInstance(applicationContext)
        if (quitting) {
            // Broadcast the "quit" event
            broadcastManager.sendBroadcast(Intent("org.torneno.wodtimer.action.QUIT"))
        } else {
            // Broadcast the "done" event, then stop the service shortly after
            broadcastManager.sendBroadcast(Intent("org.torneno.wodtimer.action.DONE"))
            handler?.sendEmptyMessageDelayed(STOP_SERVICE, 1000)
        }
    }
    /**
     * Acquires only when a lock exists and is not held; releasing also drops the reference, so a
     * later acquire does nothing until INIT creates a new lock.
     */
    private fun setWakeLockHeld(held: Boolean) {
        if (held && wakeLock != null && !wakeLock!!.isHeld) {
            Timber.d("Acquire wakelock")
            // Hold for two hours max
            wakeLock!!.acquire(2 * 60 * 60 * 1000L)
        } else if (!held && wakeLock != null && wakeLock!!.isHeld) {
            Timber.d("Release wakelock")
            wakeLock!!.release()
            wakeLock = null
        }
    }
}
