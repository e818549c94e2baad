/*
 * Modal dialog that edits one timing setting in seconds, chosen by an integer id passed in its
 * arguments. It reads the current value from SharedPref into a text field, validates each edit
 * against the range 1 to 99999, and enables the save button only for valid input after an edit.
 * Saving writes SharedPref first and then the activity-scoped ViewModel shared with
 * TimeDurationsFragment, which refreshes the visible labels. The warning and late times are also
 * checked against each other, so warning stays below late.
 */
package com.dranetia.kotdisplay.app.time_set;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.app.time_durations.ITimeDurationViewModel;
import com.dranetia.kotdisplay.app.time_durations.TimeDurationViewModel;
import com.dranetia.kotdisplay.utils.SharedPref;

public class TimeSetDialogFragment extends DialogFragment {

    public static final String TAG = "TimeSetDialogFragment";

    private static final String DIALOG_FRAGMENT_TITLE = "dialog_title";

    private static final String DIALOG_FRAGMENT_TITLE_ID = "dialog_title_id";

    /**
     * Ids 1 to 3 select which setting the dialog edits; loadTimeValues and saveTimeValues both
     * switch on them and throw for any other id.
     */
    public static final int FINISH_CANCEL_ORDER_DISAPPEAR_TIME_TITLE_ID = 1;

    public static final int TIME_UNTIL_WARNING_COLOR_TIME_TITLE_ID = 2;

    public static final int TIME_UNTIL_LATE_COLOR_TIME_TITLE_ID = 3;

    private String dialogFragmentTitle;

    private int dialogFragmentTitleId;

    private EditText edtTimeSeconds;

    private TextInputLayout tilTimeSeconds;

    private Button cancelBtn;

    private Button saveBtn;

    private ITimeDurationViewModel timeDurationViewModel;

    /**
     * Title and id travel in the arguments Bundle, which the framework keeps when it recreates the
     * fragment, so onCreate reads them back from there rather than relying on fields set here.
     */
    public static TimeSetDialogFragment newInstance(String title, int titleId) {
        TimeSetDialogFragment fragment = new TimeSetDialogFragment();
        Bundle args = new Bundle();
        args.putString(DIALOG_FRAGMENT_TITLE, title);
        args.putInt(DIALOG_FRAGMENT_TITLE_ID, titleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments the id stays 0, so loadTimeValues later throws.
        if (getArguments() != null) {
            dialogFragmentTitle = getArguments().getString(DIALOG_FRAGMENT_TITLE);
            dialogFragmentTitleId = getArguments().getInt(DIALOG_FRAGMENT_TITLE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_time_set_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Same activity-scoped instance that TimeDurationsFragment observes, so setting a value
        // here updates its labels.
        timeDurationViewModel = new ViewModelProvider(requireActivity()).get(TimeDurationViewModel.class);

        // Back presses and outside touches no longer close the dialog; only Cancel or a successful
        // save dismisses it.
        setCancelable(false);

        initViews(view);
    }

    private void initViews(View view) {
        TextView tvDialogFragmentTitle = view.findViewById(R.id.time_duration_dialog_title);
        edtTimeSeconds = view.findViewById(R.id.ev_time_seconds);
        tilTimeSeconds = view.findViewById(R.id.ll_set_time);
        cancelBtn = view.findViewById(R.id.cancel_btn_time_set_dialog);
        saveBtn = view.findViewById(R.id.save_btn_time_set_dialog);

        // Appends the localized seconds word in parentheses after the passed title.
        tvDialogFragmentTitle.setText(dialogFragmentTitle + " (" + requireContext().getString(R.string.time_set_dialog_fragment_seconds) + ")");

        loadTimeValues();

        cancelBtn.setOnClickListener(v -> dismiss());

        saveBtn.setOnClickListener(v -> saveTimeValues());

    }

    private void loadTimeValues() {
        int timeSeconds;

        switch (dialogFragmentTitleId) {
            case FINISH_CANCEL_ORDER_DISAPPEAR_TIME_TITLE_ID:
                timeSeconds = SharedPref.getOrderDisappearTime(getContext());
                break;
            case TIME_UNTIL_WARNING_COLOR_TIME_TITLE_ID:
                timeSeconds = SharedPref.getWarningColorTime(getContext());
                break;
            case TIME_UNTIL_LATE_COLOR_TIME_TITLE_ID:
                timeSeconds = SharedPref.getLateColorTime(getContext());
                break;
            default:
                throw new RuntimeException("Invalid dialog title id");
        }

        // The text is set before the watcher is attached, so loading the stored value runs no
        // validation and the save button keeps its layout state until the first edit.
        edtTimeSeconds.setText(String.valueOf(timeSeconds));

        // Caps input at six characters, so parseInt receives at most 999999 and cannot overflow an
        // int; setFilters replaces any filters already on the field.
        edtTimeSeconds.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});

        edtTimeSeconds.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied field is parsed as 0 so parseInt does not fail; the empty case is
                // still told apart below by checking s itself.
                String text = s.toString().isEmpty() ? "0" : s.toString();

                int time = Integer.parseInt(text);

                try {
                    if (!s.toString().isEmpty()) {
                        // The accepted range is 1 to 99999: typing 100000 reaches this branch and
                        // 0 reaches the next one, and both disable save and grey its text.
                        if (time > 99999) {
                            tilTimeSeconds.setError(requireContext().getString(R.string.time_set_dialog_fragment_value_must_be_less_than));
                            saveBtn.setEnabled(false);
                            saveBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray500));
                        } else if (time <= 0) {
                            tilTimeSeconds.setError(requireContext().getString(R.string.time_set_dialog_fragment_enter_valid_time_toast));
                            saveBtn.setEnabled(false);
                            saveBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray500));
                        } else {
                            tilTimeSeconds.setError(null);
                            saveBtn.setEnabled(true);
                            saveBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.time_set_dialog_fragment_save_btn_txt));
                        }
                    } else {
                        // Cleared field: save is disabled with the same message as for zero.
                        saveBtn.setEnabled(false);
                        saveBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray500));
                        tilTimeSeconds.setError(requireContext().getString(R.string.time_set_dialog_fragment_enter_valid_time_toast));
                    }
                } catch (NumberFormatException ex) {
                    saveBtn.setEnabled(false);
                    saveBtn.setTextColor(ContextCompat.getColor(requireContext(), R.color.gray500));
                    tilTimeSeconds.setError("Invalid number");
                }
            }
        });
    }

    private void saveTimeValues() {
        String text = edtTimeSeconds.getText().toString();

        // Empty text is read as 0 rather than failing in parseInt.
        int value = Integer.parseInt(text.isEmpty() ? "0" : text);

        switch (dialogFragmentTitleId) {
            case FINISH_CANCEL_ORDER_DISAPPEAR_TIME_TITLE_ID:
                // Writes the preference first and the ViewModel second, then closes; the
                // order-disappear time has no cross-check.
                SharedPref.setOrderDisappearTime(requireContext(), value);
                timeDurationViewModel.setOrderDisappearTime(value);
                dismiss();
                break;
            case TIME_UNTIL_WARNING_COLOR_TIME_TITLE_ID:
                // Warning must be strictly below the stored late time: with late at 60, 59 is
                // saved, but 60 shows the toast and leaves the dialog open.
                if (value < SharedPref.getLateColorTime(requireContext())) {
                    SharedPref.setWarningColorTime(requireContext(), value);
                    timeDurationViewModel.setWarningColorTime(value);
                    dismiss();
                } else {
                    Toast.makeText(requireContext(), R.string.time_set_dialog_fragment_waring_color_toast, Toast.LENGTH_LONG).show();
                }
                break;
            case TIME_UNTIL_LATE_COLOR_TIME_TITLE_ID:
                // Late must be strictly above the stored warning time: with warning at 30, 31 is
                // saved and 30 is refused with a toast.
                if (value > SharedPref.getWarningColorTime(requireContext())) {
                    SharedPref.setLateColorTime(requireContext(), value);
                    timeDurationViewModel.setLateColorTime(value);
                    dismiss();
                } else {
                    Toast.makeText(requireContext(), R.string.time_set_dialog_fragment_late_color_toast, Toast.LENGTH_LONG).show();
                }
                break;
            default:
                throw new RuntimeException("Invalid dialog title id");
        }
    }
}
