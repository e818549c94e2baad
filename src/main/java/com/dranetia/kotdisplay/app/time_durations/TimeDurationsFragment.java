/*
 * Shows the three timing settings as rows and opens an edit dialog when one is tapped. On each
 * view creation it copies the stored values from SharedPref into the activity-scoped ViewModel,
 * then observes that ViewModel so the labels refresh when the dialog saves a new value. The dialog
 * receives a title and an id that tells it which setting to edit.
 */
package com.dranetia.kotdisplay.app.time_durations;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.app.time_set.TimeSetDialogFragment;
import com.dranetia.kotdisplay.utils.SharedPref;

public class TimeDurationsFragment extends Fragment {

    public static final String TAG = "TimeDurationsFragment";

    private TimeSetDialogFragment timeSetDialogFragment;

    private ITimeDurationViewModel timeDurationViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_time_durations, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity rather than this fragment, so TimeSetDialogFragment gets the same
        // instance and its updates appear here.
        timeDurationViewModel = new ViewModelProvider(requireActivity()).get(TimeDurationViewModel.class);

        initViews(view);
    }

    private void initViews(View view) {

        TextView tvOrderDisappearTime = view.findViewById(R.id.tv_order_disappear_time);

        TextView tvWarningColorTime = view.findViewById(R.id.tv_warning_color_time);

        TextView tvLateColorTime = view.findViewById(R.id.tv_late_color_time);

        LinearLayout llOrderDisappearTime = view.findViewById(R.id.ll_order_disappear_time);

        LinearLayout llWarningColorTime = view.findViewById(R.id.ll_warning_color_time);

        LinearLayout llLateColorTime = view.findViewById(R.id.ll_late_color_time);

        // Load time values from shared preferences
        timeDurationViewModel.setOrderDisappearTime(SharedPref.getOrderDisappearTime(getContext()));
        timeDurationViewModel.setWarningColorTime(SharedPref.getWarningColorTime(getContext()));
        timeDurationViewModel.setLateColorTime(SharedPref.getLateColorTime(getContext()));

        // Observing after the values are set still shows them, because LiveData delivers its
        // latest value to an observer once the view lifecycle is started.
        timeDurationViewModel.getOrderDisappearTime().observe(getViewLifecycleOwner(), time -> {
            // The label is the number, a space and the localized seconds string.
            tvOrderDisappearTime.setText(time + " " + getString(R.string.time_durations_fragment_seconds));
        });

        // Bound to the view lifecycle owner, so these observers are removed when the view is
        // destroyed and registered again on the next onViewCreated without piling up.
        timeDurationViewModel.getWarningColorTime().observe(getViewLifecycleOwner(), time -> {
            tvWarningColorTime.setText(time + " " + getString(R.string.time_durations_fragment_seconds));
        });

        timeDurationViewModel.getLateColorTime().observe(getViewLifecycleOwner(), time -> {
            tvLateColorTime.setText(time + " " + getString(R.string.time_durations_fragment_seconds));
        });

        // Each row passes a localized title plus the matching id constant; the id, not the title,
        // decides which preference and LiveData the dialog loads and saves.
        llOrderDisappearTime.setOnClickListener(v -> {
            timeSetDialogFragment = TimeSetDialogFragment.newInstance(getString(R.string.time_durations_fragment_finish_cancel_order_disappear_time), TimeSetDialogFragment.FINISH_CANCEL_ORDER_DISAPPEAR_TIME_TITLE_ID);
            // All three dialogs use the same tag and the parent fragment manager, the manager this
            // fragment is attached to.
            timeSetDialogFragment.show(getParentFragmentManager(), TimeSetDialogFragment.TAG);
        });

        llWarningColorTime.setOnClickListener(v -> {
            timeSetDialogFragment = TimeSetDialogFragment.newInstance(getString(R.string.time_durations_fragment_time_until_waring_color_time), TimeSetDialogFragment.TIME_UNTIL_WARNING_COLOR_TIME_TITLE_ID);
            timeSetDialogFragment.show(getParentFragmentManager(), TimeSetDialogFragment.TAG);
        });

        llLateColorTime.setOnClickListener(v -> {
            timeSetDialogFragment = TimeSetDialogFragment.newInstance(getString(R.string.time_durations_fragment_time_until_late_color_time), TimeSetDialogFragment.TIME_UNTIL_LATE_COLOR_TIME_TITLE_ID);
            timeSetDialogFragment.show(getParentFragmentManager(), TimeSetDialogFragment.TAG);
        });

    }
}
