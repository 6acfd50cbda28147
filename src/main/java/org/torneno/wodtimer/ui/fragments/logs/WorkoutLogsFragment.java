/*
 * Runs the workout log list screen in the order the fragment lifecycle calls onCreateView,
 * onViewCreated and onActivityCreated. Those steps inflate the binding, set up search and the
 * adapter, then wire icons, back handling, the logs observer and ads. Search text launches a
 * coroutine on the LogsViewModel. Each list its logs LiveData emits either shows a no-records
 * label or goes to the adapter. Free-version users get a native ad in the logs frame, loaded at
 * once or from onComplete; for others the frame is hidden. Tapping a log navigates to its details.
 */
package org.torneno.wodtimer.ui.fragments.logs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.shared.common.util.AppActions;
import java.util.Collections;
import java.util.List;

import app.ads.AdCallback;
import app.ads.AdUnit;
import app.ads.NativeAdLoader;
import app.databinding.MainBinding;
import app.license.LicenseManager;
import app.logs.viewmodel.ActionLogsToLogDetails;
import app.logs.viewmodel.GiftAdClickListener;
import app.logs.viewmodel.LogsAdapter;
import app.logs.viewmodel.LogsViewModel;
import app.logs.viewmodel.LongCallback;
import app.logs.viewmodel.SearchLogsJob;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import unnamed.WorkoutLogsClickListener;

import org.torneno.wodTimer.R;
import org.torneno.wodtimer.ui.fragments.TimerBaseFragment;

import q.p.b0;
import q.p.c0;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class WorkoutLogsFragment extends TimerBaseFragment implements AdCallback {
    public static final int ZERO_INDEX = 0;
    /**
     * Created in onViewCreated with the log click callback. The logs observer reads it and throws
     * if it is still null.
     */
    public LogsAdapter adapter;
    /**
     * Stays null unless the free-version branch of onActivityCreated runs.
     */
    public NativeAdLoader adsManager;
    /**
     * Set in onCreateView and read by the listeners, by BackPressHandler and by hideGiftAd,
     * directly or through getBinding.
     */
    public MainBinding binding;
    /**
     * Assigned in onViewCreated, which runs before onActivityCreated subscribes to its logs.
     */
    public LogsViewModel viewModel;

    @Override
    public void onComplete() {
        // adsManager is set only on the free-version path in onActivityCreated, so any other call here ends in an
        // exception.
        NativeAdLoader nativeAdLoader = this.adsManager;
        if (nativeAdLoader != null) {
            MainBinding mainBinding = this.binding;
            if (mainBinding != null) {
                FrameLayout frameLayout = mainBinding.secondaryFrame;
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.logsAdFrame");
                // Unlike the immediate path in onActivityCreated, this calls loadAdWhenReady and
                // makes no initCompleted check of its own.
                nativeAdLoader.loadAdWhenReady(frameLayout, AdUnit.LOGS);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adsManager");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onActivityCreated(Bundle bundle) {
        this.F = true;
        // getActivity may return null; then no back callback is added, and back presses are left
        // to the activity's own handling.
        FragmentActivity hostActivity = getActivity();
        if (hostActivity != null) {
            Intrinsics.checkExpressionValueIsNotNull(hostActivity, "it");
            OnBackPressedDispatcher onBackPressedDispatcher = hostActivity.j;
            Intrinsics.checkExpressionValueIsNotNull(onBackPressedDispatcher, "it.onBackPressedDispatcher");
            // The callback is tied to this fragment's lifecycle and enabled from the start.
            // BackPressHandler therefore runs on back presses only while the fragment is at least
            // started, and the callback is removed when the fragment is destroyed.
            OnBackPressedDispatcherKt.addCallback(onBackPressedDispatcher, this, true, new BackPressHandler(hostActivity, this));
        }
        // Each step below reads binding again, and each null branch throws
        // UninitializedPropertyAccessException named after the missing field.
        MainBinding mainBinding = this.binding;
        if (mainBinding != null) {
            // leftIcon, primaryIcon and iconView each get a WorkoutLogsClickListener built with 0,
            // 1 or 2 and this fragment; rightIcon gets a GiftAdClickListener instead.
            mainBinding.leftIcon.setOnClickListener(new WorkoutLogsClickListener(0, this));
            MainBinding mainBinding2 = this.binding;
            if (mainBinding2 != null) {
                mainBinding2.rightIcon.setOnClickListener(new GiftAdClickListener(this));
                MainBinding mainBinding3 = this.binding;
                if (mainBinding3 != null) {
                    mainBinding3.primaryIcon.setOnClickListener(new WorkoutLogsClickListener(1, this));
                    MainBinding mainBinding4 = this.binding;
                    if (mainBinding4 != null) {
                        mainBinding4.iconView.setOnClickListener(new WorkoutLogsClickListener(2, this));
                        LogsViewModel logsViewModel = this.viewModel;
                        if (logsViewModel != null) {
                            // Observed with the view lifecycle owner, so no updates arrive before
                            // the view exists, and they stop when the view is destroyed even if
                            // the fragment itself survives.
                            logsViewModel.logs.observe(getViewLifecycleOwner(), new Observer() {
                                @Override
                                public void onChanged(Object o) {
                                    List list = (List) o;
                                    // A null emission is ignored and leaves the current views as
                                    // they are.
                                    if (list != null) {
                                        // hasSearchText starts true and turns false only when the
                                        // search field has zero length.
                                        boolean hasSearchText = true;
                                        boolean isEmptyList = list.size() == 0;
                                        MainBinding mainBinding = WorkoutLogsFragment.this.binding;
                                        if (mainBinding != null) {
                                            EditText editText = mainBinding.editText;
                                            Intrinsics.checkExpressionValueIsNotNull(editText, "binding.logsSearchEditText");
                                            Editable text = editText.getText();
                                            Intrinsics.checkExpressionValueIsNotNull(text, "binding.logsSearchEditText.text");
                                            if (text.length() == 0) {
                                                hasSearchText = false;
                                            }
                                            // The no-records label shows only for an empty list
                                            // with an empty search field. For example, 0 logs with
                                            // the search text "abc" keep the list visible with no
                                            // rows instead of showing the label.
                                            if (isEmptyList && !hasSearchText) {
                                                ViewGroup viewGroup = WorkoutLogsFragment.getBinding(WorkoutLogsFragment.this).recyclerView;
                                                Intrinsics.checkExpressionValueIsNotNull(viewGroup, "binding.logsRecyclerView");
                                                viewGroup.setVisibility(View.GONE);
                                                TextView textView = WorkoutLogsFragment.getBinding(WorkoutLogsFragment.this).titleText;
                                                Intrinsics.checkExpressionValueIsNotNull(textView, "binding.logsNoRecords");
                                                textView.setVisibility(View.VISIBLE);
                                                return;
                                            }
                                            ViewGroup viewGroup2 = WorkoutLogsFragment.getBinding(WorkoutLogsFragment.this).recyclerView;
                                            Intrinsics.checkExpressionValueIsNotNull(viewGroup2, "binding.logsRecyclerView");
                                            viewGroup2.setVisibility(View.VISIBLE);
                                            TextView textView2 = WorkoutLogsFragment.getBinding(WorkoutLogsFragment.this).titleText;
                                            Intrinsics.checkExpressionValueIsNotNull(textView2, "binding.logsNoRecords");
                                            textView2.setVisibility(View.GONE);
                                            LogsAdapter logsAdapter = WorkoutLogsFragment.this.adapter;
                                            if (logsAdapter != null) {
                                                // Hands the new list to the adapter's differ; only a changed list is applied
                                                q.v.b.e differ = logsAdapter.c_3;
                                                // f is incremented on every emission, even when the
                                                // list turns out unchanged, and the new value is
                                                // what goes to the q.v.b.d task.
                                                int generation = ++differ.f;
                                                List previousList = differ.d;
                                                // This compares references, so passing the same List
                                                // instance again does nothing, even if its contents
                                                // have changed since.
                                                if (list != previousList) {
                                                    // With no earlier list, the new one is stored
                                                    // directly and e gets an unmodifiable view of it.
                                                    // a.c is then called with 0 and the list size, with
                                                    // no background task.
                                                    if (previousList == null) {
                                                        differ.d = list;
                                                        differ.e = Collections.unmodifiableList(list);
                                                        differ.a.c(0, list.size());
                                                    } else {
                                                        // Otherwise the old list, the new list and the
                                                        // generation go to a q.v.b.d task run on b.a's
                                                        // executor, so this call returns without waiting for
                                                        // it.
                                                        differ.b.a.execute(new q.v.b.d(differ, previousList, list, generation));
                                                    }
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                }
                            });
                            MainBinding mainBinding5 = this.binding;
                            if (mainBinding5 != null) {
                                ImageView imageView = mainBinding5.rightIcon;
                                Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.workoutLogGiftAd");
                                // The gift ad icon starts hidden.
                                imageView.setVisibility(View.GONE);
                                // License state is read each time onActivityCreated runs, so the
                                // ad or no-ad choice follows the current flag whenever the host
                                // activity is created again.
                                LicenseManager licenseManager = LicenseManager.companion.getInstance();
                                FragmentActivity requiredActivity = requireActivity();
                                Intrinsics.checkExpressionValueIsNotNull(requiredActivity, "requireActivity()");
                                if (licenseManager.isFreeVersion(requiredActivity)) {
                                    NativeAdLoader.InstanceHolder instanceHolder = NativeAdLoader.companion;
                                    Activity activity = requireActivity();
                                    Intrinsics.checkExpressionValueIsNotNull(activity, "requireActivity()");
                                    Application application = activity.getApplication();
                                    Intrinsics.checkExpressionValueIsNotNull(application, "requireActivity().application");
                                    (this.adsManager = instanceHolder.getInstance(application)).setInitCompletedListener(this);
                                    NativeAdLoader nativeAdLoader = this.adsManager;
                                    if (nativeAdLoader != null) {
                                        MainBinding mainBinding6 = this.binding;
                                        if (mainBinding6 != null) {
                                            // The logs ad frame and AdUnit.LOGS are the same pair
                                            // that onComplete passes to the loader.
                                            FrameLayout frameLayout = mainBinding6.secondaryFrame;
                                            Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.logsAdFrame");
                                            AdUnit adUnit = AdUnit.LOGS;
                                            // When initCompleted is false, nothing is requested
                                            // here and the frame keeps its current visibility.
                                            if (nativeAdLoader.initCompleted) {
                                                nativeAdLoader.loadAd(frameLayout, adUnit);
                                            }
                                            return;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("adsManager");
                                    throw null;
                                }
                                // Paid version: no loader is fetched, and the ad frame is set to
                                // GONE so it takes no layout space.
                                MainBinding mainBinding6 = this.binding;
                                if (mainBinding6 != null) {
                                    FrameLayout frameLayout = mainBinding6.secondaryFrame;
                                    Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.logsAdFrame");
                                    frameLayout.setVisibility(View.GONE);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // Thrown when viewModel is still null, which happens only if onViewCreated
                        // did not assign it first.
                        Intrinsics.throwUninitializedPropertyAccessException("model");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater throws through checkNotNullParameter.
        if (layoutInflater != null) {
            // The binding is created here and read by every later callback; onActivityCreated and onViewCreated end in an
            // exception if it is still null.
            ViewDataBinding inflated = DataBindingUtil.inflate(layoutInflater, R.layout.workout_logs_fragment, viewGroup, false);
            Intrinsics.checkExpressionValueIsNotNull(inflated, "DataBindingUtil.inflate(…agment, container, false)");
            MainBinding mainBinding = (MainBinding) inflated;
            this.binding = mainBinding;
            if (mainBinding != null) {
                // Field c of the new binding is returned as the fragment's root view.
                return mainBinding.c;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        this.F = true;
        MainBinding mainBinding = this.binding;
        // onStop runs while the view still exists, so binding is expected to be set here; a null
        // binding throws.
        if (mainBinding != null) {
            EditText editText = mainBinding.editText;
            Intrinsics.checkExpressionValueIsNotNull(editText, "binding.logsSearchEditText");
            // Passes the search field to AppActions.hideKeyboard on every stop.
            AppActions.hideKeyboard(editText);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    /**
     * Static accessor used by BackPressHandler and the anonymous listeners. It returns the
     * binding, or throws UninitializedPropertyAccessException when onCreateView has not set it.
     */
    public static final MainBinding getBinding(WorkoutLogsFragment fragment) {
        MainBinding mainBinding = fragment.binding;
        if (mainBinding != null) {
            return mainBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Sets both the gift-ad container and its frame to GONE. BackPressHandler checks only the
     * container, so after this call the next back press finishes the activity.
     */
    public static final void hideGiftAd(WorkoutLogsFragment fragment) {
        MainBinding mainBinding = fragment.binding;
        if (mainBinding != null) {
            ViewGroup viewGroup = mainBinding.primaryLayout;
            Intrinsics.checkExpressionValueIsNotNull(viewGroup, "binding.logsGiftAdContainer");
            viewGroup.setVisibility(View.GONE);
            MainBinding mainBinding2 = fragment.binding;
            if (mainBinding2 != null) {
                FrameLayout frameLayout = mainBinding2.primaryFrame;
                Intrinsics.checkExpressionValueIsNotNull(frameLayout, "binding.giftAdFrame");
                frameLayout.setVisibility(View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        // A null view throws through checkNotNullParameter.
        if (view != null) {
            // The view model is obtained on every view creation and must be in place before
            // onActivityCreated reads viewModel.
            b0 providedModel = new c0(this).a(LogsViewModel.class);
            Intrinsics.checkExpressionValueIsNotNull(providedModel, "ViewModelProvider(this).…ogsViewModel::class.java)");
            this.viewModel = (LogsViewModel) providedModel;
            MainBinding mainBinding = this.binding;
            if (mainBinding != null) {
                // Each view creation inflates a new binding, so this listener goes onto a new edit
                // text and does not pile up on an earlier one.
                mainBinding.editText.addTextChangedListener(new TextWatcher() {
                    @Override // android.text.TextWatcher
                    public void afterTextChanged(Editable editable) {
                    }

                    @Override // android.text.TextWatcher
                    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    }

                    @Override // android.text.TextWatcher
                    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                        ImageView imageView;
                        int visibility;
                        // String.valueOf turns the text into a String before the empty check; only
                        // an empty value hides the close icon.
                        if (TextUtils.isEmpty(String.valueOf(charSequence))) {
                            imageView = WorkoutLogsFragment.getBinding(WorkoutLogsFragment.this).iconView;
                            Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.logsSearchClose");
                            // INVISIBLE, so the hidden close icon keeps its layout space.
                            visibility = View.INVISIBLE;
                        } else {
                            imageView = WorkoutLogsFragment.getBinding(WorkoutLogsFragment.this).iconView;
                            Intrinsics.checkExpressionValueIsNotNull(imageView, "binding.logsSearchClose");
                            visibility = View.VISIBLE;
                        }
                        // Both branches read iconView through getBinding, which throws if the
                        // binding is null.
                        imageView.setVisibility(visibility);
                        LogsViewModel viewModel = WorkoutLogsFragment.this.viewModel;
                        if (viewModel == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("model");
                            throw null;
                        }
                        String query = String.valueOf(charSequence);
                        // Each text change, including clearing the field, launches its own
                        // SearchLogsJob on viewModel.scope with the full current text, started
                        // with the default coroutine start mode.
                        BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchLogsJob(viewModel, query, null));
                    }
                });
                // LogSelectedCallback is wrapped in a LongCallback and given to a new adapter.
                // That adapter is attached to the RecyclerView before onActivityCreated begins
                // sending it lists.
                LongCallback logClickCallback = new LongCallback(new LogSelectedCallback());
                this.adapter = new LogsAdapter(logClickCallback);
                MainBinding mainBinding2 = this.binding;
                if (mainBinding2 != null) {
                    RecyclerView recyclerView = mainBinding2.recyclerView;
                    Intrinsics.checkExpressionValueIsNotNull(recyclerView, "binding.logsRecyclerView");
                    LogsAdapter logsAdapter = this.adapter;
                    if (logsAdapter != null) {
                        recyclerView.setAdapter(logsAdapter);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
    }

    /**
     * Function1 that receives a log id, builds ActionLogsToLogDetails for that id with a null
     * second argument, and passes it to navigateToAction.
     */
    public final class LogSelectedCallback extends Lambda<Unit> implements Function1<Long, Unit> {
        LogSelectedCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Long logId) {
            // Unboxing makes a null id throw NullPointerException.
            long longValue = logId.longValue();
            ActionLogsToLogDetails directions = new ActionLogsToLogDetails(longValue, null);
            Intrinsics.checkExpressionValueIsNotNull(directions, "WorkoutLogsFragmentDirec…onLogsToLogDetails(logId)");
            // The check against the logs destination id means a second tap on a row, after details
            // has opened, does not navigate again.
            WorkoutLogsFragment.this.navigateToAction(R.id.workoutLogsFragment, directions);
            return Unit.INSTANCE;
        }
    }
}
