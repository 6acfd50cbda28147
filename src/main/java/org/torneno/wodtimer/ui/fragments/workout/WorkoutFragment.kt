/*
 * Shows the setup screen for one workout type and lets the user adjust its rounds, work and rest
 * times before starting. onCreateView reads the navigation argument, picks the matching
 * WorkoutTypeConfig and opens TimerSettings. onActivityCreated then wires the buttons and seeds a
 * PickerViewModel scoped to the activity with the stored values. Each LiveData observer writes
 * picker results back to the labels and to preferences. Free users get a native ad in the bottom
 * frame; other users have the frame hidden and the start button's bottom margin changed instead.
 */
package org.torneno.wodtimer.ui.fragments.workout

import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController

import app.ads.AdCallback
import app.ads.AdUnit
import app.ads.NativeAdLoader
import app.core.TimerSettings
import app.databinding.WorkoutBinding
import app.license.LicenseManager
import app.model.timer.WorkoutTypeConfig
import app.navigation.workout.WorkoutFragmentArgs
import app.navigation.workout.WorkoutFragmentDirections

import org.torneno.wodTimer.R
import org.torneno.wodtimer.domain.WorkoutType
import org.torneno.wodtimer.ui.fragments.TimerBaseFragment
import org.torneno.wodtimer.ui.fragments.picker.PickerType

import timber.log.Timber
import ui.picker.PickerViewModel
import ui.picker.PickerViewModelFactory
import unnamed.WorkoutClickListener

class WorkoutFragment : TimerBaseFragment(), AdCallback {

    private lateinit var binding: WorkoutBinding
    lateinit var workoutType : WorkoutType
    lateinit var workout : WorkoutTypeConfig
    private lateinit var prefs : TimerSettings
    /**
     * Reads and parses the arguments bundle on first access, which happens in onCreateView; a
     * missing bundle throws instead of returning defaults.
     */
    private val argsLazy: Lazy<WorkoutFragmentArgs> = NavArgsLazy(WorkoutFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Assigned only in the free-version branch, and onComplete is registered as a listener only
     * there, so no other path reads it.
     */
    private lateinit var adsManager: NativeAdLoader
    private lateinit var model: PickerViewModel

    /**
     * Runs after onCreateView, so binding, workoutType, workout and prefs are already set here;
     * calling this code before the view exists would hit uninitialized lateinit fields.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.backButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // Each picker opens the picker dialog through the graph with its PickerType: rounds and
        // rest are Tabata's, work follows the workout type. Start opens the progress screen.
        binding.roundPicker.setOnClickListener(WorkoutClickListener(1, this))
        binding.workPicker.setOnClickListener(WorkoutClickListener(2, this))
        binding.restPicker.setOnClickListener(WorkoutClickListener(3, this))
        binding.startButton.setOnClickListener(WorkoutClickListener(4, this))

        // Free version: if the loader has already finished initializing, the ad loads at once;
        // otherwise onComplete loads it once this fragment is notified.
        val licenseManager = LicenseManager.getInstance()
        if(licenseManager.isFreeVersion(requireActivity())) {
            adsManager = NativeAdLoader.getInstance(requireActivity().application)
            adsManager.setInitCompletedListener(this)
            if (adsManager.initCompleted)
                adsManager.loadAd(binding.workoutAdFrame, AdUnit.MAIN)
        }
        else {
            val bottomMargin = resources.getDimensionPixelSize(R.dimen.screens_bottom_margin)
            // Copies the layout's current constraints, changes only the start button's bottom
            // margin, and writes the set back, so all other constraints stay as inflated.
            ConstraintSet().apply {
                clone(binding.workoutLayout)
                setMargin(
                    binding.startButton.id,
                    ConstraintSet.BOTTOM,
                    bottomMargin
                )
                applyTo(binding.workoutLayout)
            }

            binding.workoutAdFrame.visibility = View.GONE
        }

        activity?.let {
            val factory = PickerViewModelFactory(requireActivity().application, false)
            // The model is scoped to the hosting activity rather than this fragment, so its values
            // outlive this screen and are shared with anything requesting PickerViewModel from the
            // same activity.
            model = ViewModelProvider(it, factory).get(PickerViewModel::class.java)
            // Only the LiveData fields for the current type are observed, and each type uses its
            // own fields: AMRAP workValue, FOR_TIME setsValue, EMOM restValue, Tabata targetValue,
            // limitValue and timeCapValue. Each observer updates the label and persists the value
            // under that type's key.
            if(workoutType == WorkoutType.AMRAP)
                model.workValue.observe(this.viewLifecycleOwner, Observer{
                    model.workValue.value?.let {
                        binding.workPicker.text = getWorkText(it)
                        prefs.preferences.edit().putInt("workSecondsAmrapKey", it).apply()
                    }
                })
            if(workoutType == WorkoutType.FOR_TIME)
                model.setsValue.observe(this.viewLifecycleOwner, Observer {
                    model.setsValue.value?.let {
                        // Zero means no time cap. With 0 the label shows the no-cap text and all
                        // caps is off. With 90 it shows the work text with "1:30", and all caps is
                        // on.
                        binding.workPicker.text = if(it == 0) getString(R.string.workout_no_time_cap_text) else getWorkText(it)
                        binding.workPicker.isAllCaps = it != 0
                        prefs.preferences.edit().putInt("workSecondsForTimeKey", it).apply()
                    }
                })
            if(workoutType == WorkoutType.EMOM)
                model.restValue.observe(this.viewLifecycleOwner, Observer{
                    model.restValue.value?.let {
                        binding.workPicker.text = getWorkText(it)
                        prefs.preferences.edit().putInt("workSecondsEmomKey", it).apply()
                    }
                })
            if(workoutType == WorkoutType.TABATA) {
                model.targetValue.observe(this.viewLifecycleOwner, Observer {
                    model.targetValue.value?.let {
                        binding.roundPicker.text = getRoundsText(it)
                        prefs.preferences.edit().putInt("roundsTabataKey", it).apply()
                    }
                })
                model.limitValue.observe(this.viewLifecycleOwner, Observer {
                    model.limitValue.value?.let {
                        binding.workPicker.text = getWorkText(it)
                        prefs.preferences.edit().putInt("workSecondsTabataKey", it).apply()
                    }
                })
                model.timeCapValue.observe(this.viewLifecycleOwner, Observer{
                    model.timeCapValue.value?.let {
                        binding.restPicker.text = getRestText(it)
                        prefs.preferences.edit().putInt("restSecondsTabataKey", it).apply()
                    }
                })
            }

            // The stored values seed the model, and each label is also set directly, so the screen
            // is correct before any observer fires.
            when(workoutType) {
                WorkoutType.AMRAP -> {
                    binding.workoutText.visibility = View.VISIBLE
                    binding.roundPicker.visibility = View.GONE
                    binding.restPicker.visibility = View.GONE
                    // Shares the AMRAP preference key the observer writes, so the last picked
                    // value comes back on the next visit.
                    val value = prefs.workSecondsAmrap
                    model.setWorkValue(value)
                    binding.workPicker.text = getWorkText(value)
                    binding.workPicker.setBackgroundResource(workout.pickerBackgroundRes)
                }
                WorkoutType.FOR_TIME -> {
                    binding.workoutText.visibility = View.VISIBLE
                    binding.roundPicker.visibility = View.GONE
                    binding.restPicker.visibility = View.GONE
                    // FOR_TIME always opens with no time cap stored. The shared model is reset
                    // with it, so its observer cannot replay an older sets value over this reset.
                    prefs.preferences.edit().putInt("workSecondsForTimeKey", 0).apply()
                    model.updatePickerValue(PickerType.WORK_FOR_TIME, 0, 0)
                    binding.workPicker.text = getString(R.string.workout_no_time_cap_text)
                    binding.workPicker.isAllCaps = false
                    binding.workPicker.setBackgroundResource(workout.pickerBackgroundRes)
                }
                WorkoutType.EMOM -> {
                    binding.workoutText.visibility = View.VISIBLE
                    binding.roundPicker.visibility = View.GONE
                    binding.restPicker.visibility = View.GONE
                    val value = prefs.workSecondsEmom
                    // EMOM keeps its work seconds in the model's rest field, matching the
                    // restValue observer above.
                    model.setRestValue(value)
                    binding.workPicker.text = getWorkText(value)
                    binding.workPicker.setBackgroundResource(workout.pickerBackgroundRes)
                }
                WorkoutType.TABATA -> {
                    // Tabata hides only the description and keeps the round and rest pickers at
                    // their layout visibility; all three pickers get the type's background.
                    binding.workoutText.visibility = View.GONE
                    val rounds = prefs.roundsTabata
                    model.setTargetValue(rounds)
                    binding.roundPicker.text = getRoundsText(rounds)
                    binding.roundPicker.setBackgroundResource(workout.pickerBackgroundRes)

                    val work = prefs.workSecondsTabata
                    model.setLimitValue(work)
                    binding.workPicker.text = getWorkText(work)
                    binding.workPicker.setBackgroundResource(workout.pickerBackgroundRes)

                    val rest = prefs.restSecondsTabata
                    model.setTimeCapValue(rest)
                    binding.restPicker.text = getRestText(rest)
                    binding.restPicker.setBackgroundResource(workout.pickerBackgroundRes)
                }
            }
            // Icon, description and start button style come from the config chosen in onCreateView
            // and apply to every type.
            binding.workoutImage.setImageResource(workout.iconRes)
            binding.workoutText.text = getString(workout.descriptionRes)
            binding.startButton.setBackgroundResource(workout.buttonBackgroundRes)
        } ?: throw Exception("Invalid Activity")
    }

    /**
     * Inflates the layout and resolves the per-type config and preferences that onActivityCreated
     * depends on; these assignments must stay here or be moved together.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.workout_fragment, container, false)
        workoutType = argsLazy.value.workoutType
        // The cast throws if the fragment is not attached, so this must run while attached.
        val context = this.context as Context
        // Exhaustive over WorkoutType, so adding a type requires a new config branch here and a
        // new branch in onActivityCreated.
        workout = when(workoutType) {
            WorkoutType.AMRAP -> WorkoutTypeConfig.AmrapSettings(context)
            WorkoutType.FOR_TIME -> WorkoutTypeConfig.ForTimeSettings(context)
            WorkoutType.EMOM -> WorkoutTypeConfig.EmomSettings(context)
            WorkoutType.TABATA -> WorkoutTypeConfig.TabataSettings(context)
        }
        prefs = TimerSettings(requireContext())
        return binding.root
    }

    private fun getRoundsText(roundsValue: Int) = getString(R.string.workout_rounds_text, roundsValue)
    /**
     * formatElapsedTime renders seconds as M:SS or H:MM:SS, for example 90 as "1:30" and 3725 as
     * "1:02:05".
     */
    private fun getWorkText(workSeconds: Int) = getString(R.string.workout_work_text, DateUtils.formatElapsedTime(workSeconds.toLong()))
    private fun getRestText(restSeconds: Int) = getString(R.string.workout_rest_text, DateUtils.formatElapsedTime(restSeconds.toLong()))

    /**
     * Called when ad initialization completes, which covers the case where it was not yet done
     * while onActivityCreated ran; it relies on binding still being set.
     */
    override fun onComplete() {
        Timber.i("onAdsInitCompleted")
        adsManager.loadAdWhenReady(binding.workoutAdFrame, AdUnit.MAIN)
    }
}
