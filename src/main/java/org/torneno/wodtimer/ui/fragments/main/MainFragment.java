/*
 * Main screen hosting one button per workout type plus log and settings icons, each wired to a
 * numbered MainClickListener. On start it checks the license. Free installs load a native ad into
 * mainAdFrame and retry the load through onComplete once the ad loader finishes initialising.
 * Other installs hide the ad frame and add a bottom margin to the lowest button. The binding set
 * in onCreateView is used by every later callback.
 */
package org.torneno.wodtimer.ui.fragments.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import org.torneno.wodTimer.R;
import org.torneno.wodtimer.domain.WorkoutType;
import org.torneno.wodtimer.ui.fragments.TimerBaseFragment;

import androidx.constraintlayout.widget.ConstraintSet;

import timber.log.Timber;
import unnamed.MainClickListener;

import app.ads.AdCallback;
import app.ads.AdUnit;
import app.ads.NativeAdLoader;
import app.databinding.MainLayoutBinding;
import app.license.LicenseManager;
import ui.navigation.main.ActionMainToWorkout;

public final class MainFragment extends TimerBaseFragment implements AdCallback {

	/**
	 * Builds the navigation action with the chosen type and a null second argument, then navigates
	 * from the mainFragment destination.
	 */
	public static final void navigateToWorkout(MainFragment fragment, WorkoutType workoutType) {
		ActionMainToWorkout action = new ActionMainToWorkout(workoutType, null);
		fragment.navigateToAction(R.id.mainFragment, action);
	}

	/**
	 * Assigned in onCreateView, which runs before onActivityCreated and onStart, so both can use
	 * it without a null check.
	 */
	public MainLayoutBinding binding;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Each control gets its own listener, told apart only by an index from 0 to 5 and given
		// this fragment.
		binding.logImage.setOnClickListener(new MainClickListener(0, this));
		binding.settingsImage.setOnClickListener(new MainClickListener(1, this));
		binding.amrapButton.setOnClickListener(new MainClickListener(2, this));
		binding.forTimeButton.setOnClickListener(new MainClickListener(3, this));
		binding.emomButton.setOnClickListener(new MainClickListener(4, this));
		binding.mainTabataButton.setOnClickListener(new MainClickListener(5, this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// attachToRoot is false because the fragment framework attaches the returned view itself.
		binding = DataBindingUtil.inflate(inflater, R.layout.main_fragment, container, false);
		return binding.c;
	}

	public NativeAdLoader adsManager;
	@Override
	public void onStart() {
		super.onStart();
		LicenseManager licenseManager = LicenseManager.getInstance();
		if(licenseManager.isFreeVersion(requireActivity())) {
			adsManager = NativeAdLoader.Companion.getInstance(requireActivity().getApplication());

			// The listener is registered before the first load so that, if the loader is not yet
			// initialised, onComplete can request the ad again.
			adsManager.setInitCompletedListener(this);
			adsManager.loadAdWhenReady(binding.mainAdFrame, AdUnit.MAIN);
		} else {
			// With no ad shown, the Tabata button takes the bottom margin so the controls keep
			// clear of the screen edge.
			int controlsMargin = getResources().getDimensionPixelSize(R.dimen.screens_bottom_margin);
			ConstraintSet constraints = new ConstraintSet();
			constraints.clone(binding.rootLayout);
			constraints.setMargin(binding.mainTabataButton.getId(), ConstraintSet.BOTTOM, controlsMargin);
			constraints.applyTo(binding.rootLayout);
			binding.mainAdFrame.setVisibility(View.GONE);
		}

	}

	/**
	 * Uses adsManager, which is set only on the free-version path in onStart, the only path that
	 * registers this callback.
	 */
	@Override
	public void onComplete() {
		Timber.i("onAdsInitCompleted");
		adsManager.loadAdWhenReady(binding.mainAdFrame, AdUnit.MAIN);
	}
}
