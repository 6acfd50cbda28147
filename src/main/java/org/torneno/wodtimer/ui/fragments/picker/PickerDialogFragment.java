/*
 * Bottom-sheet dialog for choosing one or two numbers from scrolling lists and writing them into a
 * PickerViewModel shared across the activity. Navigation arguments, read lazily, supply the picker
 * type and an optional background for the OK button. onCreateView must run first: it sets
 * pickerType, prefs and binding, which onViewCreated needs to fill the lists centred on the stored
 * values. Duration types split stored seconds into minutes in the first list and seconds in the
 * second. The OK handler checks the selection for each type, updates the model and leaves the
 * picker destination. onPicked makes OK clickable only while both lists are still.
 */
package org.torneno.wodtimer.ui.fragments.picker;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.torneno.wodTimer.R;

import q.p.b0;
import q.p.c0;
import q.p.d0;
import q.p.e0;
import androidx.navigation.NavArgsLazy;
import q.t.o;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.core.TimerSettings;
import app.databinding.PickerLayoutBinding;
import wod.timer.app.ui.fragments.picker.PickerAdapter;
import ui.picker.PickerCallback;
import ui.picker.PickerDialogFragmentArgs;
import ui.picker.PickerKeyListener;
import ui.picker.PickerViewModel;
import ui.picker.PickerViewModelFactory;

public final class PickerDialogFragment extends BottomSheetDialogFragment implements PickerCallback {
	/**
	 * Zero is both the rounds value OK rejects and the selection onPicked requires before OK
	 * becomes clickable.
	 */
	public static final int DEFAULT_SELECTION = 0;

	/**
	 * Resolved on first getValue(), which happens in onCreateView; if the fragment has no
	 * arguments, ArgumentsSupplier throws there.
	 */
	public final NavArgsLazy args;
	public PickerViewModel model;
	public PickerLayoutBinding binding;
	public PickerType pickerType;
	/**
	 * May be null, in which case the OK button keeps the background from its layout.
	 */
	public Integer backgroundResId;
	public TimerSettings prefs;

	{
		this.args = new NavArgsLazy(Reflection.getOrCreateKotlinClass(PickerDialogFragmentArgs.class), new ArgumentsSupplier(this));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		e0 activity = this.getActivity();
		if(activity != null) {
			Application application = this.requireActivity().getApplication();
			Intrinsics.checkExpressionValueIsNotNull(application, "requireActivity().application");
			c0.b factory = new PickerViewModelFactory(application, false);
			// Look up or create the shared PickerViewModel in the activity's ViewModelStore
			d0 store = activity.h();
			String canonicalName = PickerViewModel.class.getCanonicalName();
			if(canonicalName == null) {
				throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
			}
			// Same key format ViewModelProvider uses by default, so every fragment asking this
			// activity's store gets the same instance.
			String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
			b0 vmodel = store.a.get(key);
			// An instance already stored under the key is reused rather than rebuilt.
			if(PickerViewModel.class.isInstance(vmodel)) {
				if(factory instanceof c0.e) {
					((c0.e)factory).b(vmodel);
				}
			} else {
				// Otherwise a new model is created and stored under the key; any value it
				// displaces gets its b() called.
				vmodel = factory instanceof c0.c ? ((c0.c)factory).c(key, PickerViewModel.class) : factory.a(PickerViewModel.class);
				b0 previous = store.a.put(key, vmodel);
				if(previous != null) {
					previous.b();
				}
			}
			if(vmodel != null) {
				this.model = (PickerViewModel)vmodel;
				return;
			}
		}
		// Reached when there is no activity or the model is still null; sneakyThrow lets a checked
		// Exception escape without a throws clause.
		throw sneakyThrow(new Exception("Invalid Activity"));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Not cancelable
		this.e0 = false;
		// The dialog field can still be null this early, so setCancelable is applied only when it
		// already exists.
		Dialog dialog = this.i0;
		if(dialog != null) {
			dialog.setCancelable(false);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if(inflater == null) {
			Intrinsics.checkNotNullParameter(inflater, "inflater");
			throw null;
		}
		PickerType pType = ((PickerDialogFragmentArgs)this.args.getValue()).getPickerType();
		Intrinsics.checkExpressionValueIsNotNull(pType, "args.pickerType");
		this.pickerType = pType;
		this.backgroundResId = ((PickerDialogFragmentArgs)this.args.getValue()).getButtonBackgroundResId();
		Context context = this.requireContext();
		Intrinsics.checkExpressionValueIsNotNull(context, "requireContext()");
		// Must be set before onViewCreated, where getSavedValue reads the stored times from it.
		this.prefs = new TimerSettings(context);
		ViewDataBinding viewBinding = DataBindingUtil.inflate(inflater, R.layout.picker_dialog_fragment, container, false);
		Intrinsics.checkExpressionValueIsNotNull(viewBinding, "DataBindingUtil.inflate(…agment, container, false)");
		this.binding = (PickerLayoutBinding)viewBinding;
		this.binding.pickerOk.setOnClickListener(new View.OnClickListener() {
			public final void onClick(View it) {
				// Stays true unless a check below rejects the selection, which leaves the dialog
				// open.
				boolean dismiss = true;
				int first;
				int second;
				switch (pickerType) {
					// Only the first list is shown for this type, so only its selection is saved.
					case COUNTDOWN:
						model.setRoundsValue(binding.rvOne.getSelected());
						break;
					case WORK_FOR_TIME:
						first = binding.rvOne.getSelected();
						second = binding.rvTwo.getSelected();
						model.updatePickerValue(pickerType, first, second);
						break;
					case WORK_AMRAP:
					case WORK_EMOM:
					case WORK_TABATA:
					case REST_TABATA:
						first = binding.rvOne.getSelected();
						// EMOM ignores the second list and uses 0, so a first value of 0 is always
						// rejected; for the other types 0 and 0 is rejected, while 0 and 30
						// passes.
						second = (pickerType == PickerType.WORK_EMOM) ? 0 : binding.rvTwo.getSelected();
						if(first == 0 && second == 0) {
							Context context = PickerDialogFragment.this.getContext();
							if(context != null) {
								String msg = context.getString(R.string.picker_zero_selection_not_allowed);
								Intrinsics.checkExpressionValueIsNotNull(msg, "context.getString(resId)");
								Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
								// Shows the message centred at the top of the screen, 50 pixels
								// down.
								toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 50);
								toast.show();
							}
							dismiss = false;
							break;
						}
						model.updatePickerValue(pickerType, first, second);
						break;
					case ROUNDS_TABATA:
						first = binding.rvOne.getSelected();
						// A selection of 0 shows a toast and keeps the dialog open; a negative one
						// also keeps it open, silently.
						if(first == DEFAULT_SELECTION) {
							Context toastContext = PickerDialogFragment.this.getContext();
							if(toastContext != null) {
								String msg = toastContext.getString(R.string.picker_zero_rounds_not_allowed);
								Intrinsics.checkExpressionValueIsNotNull(msg, "context.getString(resId)");
								Toast toast = Toast.makeText(toastContext, msg, Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 50);
								toast.show();
							}
							dismiss = false;
							break;
						}
						if(first > 0) {
							model.setTargetValue(first);
							break;
						} else {
							dismiss = false;
						}
				}
				if(dismiss) {
					// f() is called only while the current destination's g equals
					// R.id.pickerDialogFragment, so a tap that arrives after the destination has
					// changed makes no call.
					NavController controller = NavHostFragment.findNavController(PickerDialogFragment.this);
					o currentDestination = controller.c();
					if(currentDestination != null) {
						if(currentDestination.g == R.id.pickerDialogFragment) {
							controller.f();
						}
					}
				}
			}
		});
		return this.binding.c;
	}


	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		if(view == null) {
			Intrinsics.checkNotNullParameter(view, "view");
			throw null;
		}
		// Both lists report scroll results to onPicked, which controls whether OK is clickable.
		this.binding.rvOne.setScrollListener(this);
		this.binding.rvTwo.setScrollListener(this);
		// COUNTDOWN and ROUNDS_TABATA use one list with no separator; the duration types show both
		// lists, minutes and seconds.
		switch (this.pickerType) {
			case COUNTDOWN:
				TextView separator = this.binding.rvSeparator;
				Intrinsics.checkExpressionValueIsNotNull(separator, "binding.rvSeparator");
				separator.setVisibility(View.GONE);
				this.setupFirstList();
				this.hideSecondList();
				Number bgResId = this.backgroundResId;
				if(bgResId != null) {
					int res = bgResId.intValue();
					this.binding.pickerOk.setBackgroundResource(res);
				}
				break;
			case WORK_AMRAP:
			case WORK_EMOM:
			case WORK_FOR_TIME:
			case WORK_TABATA:
			case REST_TABATA:
				separator = this.binding.rvSeparator;
				Intrinsics.checkExpressionValueIsNotNull(separator, "binding.rvSeparator");
				separator.setVisibility(View.VISIBLE);
				this.setupFirstList();
				ViewGroup listTwo = this.binding.rvTwo;
				Intrinsics.checkExpressionValueIsNotNull(listTwo, "binding.rvTwo");
				listTwo.setVisibility(View.VISIBLE);
				RecyclerView secondRecycler = this.binding.rvTwo;
				Intrinsics.checkExpressionValueIsNotNull(secondRecycler, "binding.rvTwo");
				secondRecycler.setNestedScrollingEnabled(false);
				PickerType aType = this.pickerType;
				if(aType == null) {
					Intrinsics.throwUninitializedPropertyAccessException("pickerType");
					throw null;
				}
				// The second list's adapter flag is true only for EMOM, while the first list
				// always uses false.
				PickerAdapter adapter = new PickerAdapter(aType == PickerType.WORK_EMOM);
				secondRecycler = this.binding.rvTwo;
				Intrinsics.checkExpressionValueIsNotNull(secondRecycler, "binding.rvTwo");
				secondRecycler.setAdapter(adapter);
				this.binding.rvTwo.setAdapterDataSize(adapter.items.size());
				// Centres on the seconds part: a stored 95 seconds gives 35, while the first list
				// shows 1.
				int position = adapter.positionOf(this.getSavedValue(false));
				this.binding.rvTwo.centerOnPosition(position);
				bgResId = this.backgroundResId;
				if(bgResId != null) {
					int res = bgResId.intValue();
					this.binding.pickerOk.setBackgroundResource(res);
				}
				break;
			case ROUNDS_TABATA:
				separator = this.binding.rvSeparator;
				Intrinsics.checkExpressionValueIsNotNull(separator, "binding.rvSeparator");
				separator.setVisibility(View.GONE);
				this.setupFirstList();
				this.hideSecondList();
				bgResId = this.backgroundResId;
				if(bgResId != null) {
					int res = bgResId.intValue();
					this.binding.pickerOk.setBackgroundResource(res);
				}
		}
	}

	/**
	 * Shows rvOne with a fresh adapter, passes it the item count and centres it on the value
	 * stored for the first list.
	 */
	public final void setupFirstList() {
		ViewGroup listOne = this.binding.rvOne;
		Intrinsics.checkExpressionValueIsNotNull(listOne, "binding.rvOne");
		listOne.setVisibility(View.VISIBLE);
		RecyclerView firstRecycler = this.binding.rvOne;
		Intrinsics.checkExpressionValueIsNotNull(firstRecycler, "binding.rvOne");
		firstRecycler.setNestedScrollingEnabled(false);
		PickerAdapter adapter1 = new PickerAdapter(false);
		RecyclerView recyclerView = this.binding.rvOne;
		Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.rvOne");
		recyclerView.setAdapter(adapter1);
		this.binding.rvOne.setAdapterDataSize(adapter1.items.size());
		int position = adapter1.positionOf(this.getSavedValue(true));
		this.binding.rvOne.centerOnPosition(position);
	}

	/**
	 * Hides rvTwo; its selection is then read only for WORK_FOR_TIME and the duration types, which
	 * never call this.
	 */
	public final void hideSecondList() {
		ViewGroup listTwo = this.binding.rvTwo;
		Intrinsics.checkExpressionValueIsNotNull(listTwo, "binding.rvTwo");
		listTwo.setVisibility(View.GONE);
		RecyclerView secondRecycler = this.binding.rvTwo;
		Intrinsics.checkExpressionValueIsNotNull(secondRecycler, "binding.rvTwo");
		secondRecycler.setNestedScrollingEnabled(false);
	}

	/**
	 * Negative totals give 0; otherwise 125 seconds gives 2 as minutes and 5 as seconds.
	 */
	public final int toMinutesOrSeconds(int total, boolean toMinutes) {
		if(total < 0) {
			return 0;
		}
		return toMinutes ? total / 60 : total % 60;
	}

	/**
	 * COUNTDOWN and ROUNDS_TABATA return the stored value whole for either list; the other types
	 * convert a stored number of seconds into minutes or seconds.
	 */
	public final int getSavedValue(boolean isPickerOne) {
		PickerType aType = this.pickerType;
		if(aType == null) {
			Intrinsics.throwUninitializedPropertyAccessException("pickerType");
			throw null;
		}
		int seconds;
		switch (aType) {
			case COUNTDOWN:
				return prefs.getCountdownSeconds();
			case WORK_AMRAP:
				seconds = prefs.getWorkSecondsAmrap();
				break;
			case WORK_EMOM:
				seconds = prefs.getWorkSecondsEmom();
				break;
			case WORK_FOR_TIME:
				seconds = prefs.getWorkSecondsForTime();
				break;
			case WORK_TABATA:
				seconds = prefs.getWorkSecondsTabata();
				break;
			case REST_TABATA:
				seconds = prefs.getRestSecondsTabata();
				break;
			case ROUNDS_TABATA:
				return prefs.getRoundsTabata();
			default:
				// Only reachable if an enum constant is added without a matching case here.
				throw new kotlin.NoWhenBranchMatchedException();
		}
		return toMinutesOrSeconds(seconds, isPickerOne);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Installed on resume, once the dialog exists, so key events go to PickerKeyListener for
		// this fragment.
		Dialog dialog = this.i0;
		if(dialog != null) {
			dialog.setOnKeyListener(
				new PickerKeyListener(this));
		}
	}

	@Override
	public void onPicked(int selection) {
		Button picker = this.binding.pickerOk;
		Intrinsics.checkExpressionValueIsNotNull(picker, "binding.pickerOk");
		RecyclerView recyclerView = this.binding.rvOne;
		Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.rvOne");
		boolean enabled = false;
		if(recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
			recyclerView = this.binding.rvTwo;
			Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.rvTwo");
			if(recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && selection == DEFAULT_SELECTION) {
				enabled = true;
			}
		}
		picker.setClickable(enabled);
	}

	// Throws a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is erased, so the cast performs no runtime check and the original exception propagates
		// unchanged; the RuntimeException return type only lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}
}
