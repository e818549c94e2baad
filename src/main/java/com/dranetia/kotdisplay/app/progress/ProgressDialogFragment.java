package com.dranetia.kotdisplay.app.progress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.dranetia.kotdisplay.databinding.FragmentProgressDialogBinding;

/**
 * Dialog showing the progress bar of fragment_progress_dialog while a reload runs. The caller
 * shows it and dismisses it when the work ends.
 */
public class ProgressDialogFragment extends DialogFragment {

    public static ProgressDialogFragment newInstance() {
        return new ProgressDialogFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentProgressDialogBinding.inflate(inflater, container, false).getRoot();
    }
}
