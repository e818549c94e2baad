/*
 * Shows a dialog telling the user about a connection error. The user can close it with its dismiss
 * button or the back action, but not by tapping outside. onCreate applies the transparent dialog
 * style before the dialog is built, onCreateView inflates the layout, and onViewCreated binds it
 * and wires the button. An injected network manager and a disposable container are held, and the
 * container is cleared when the view is destroyed.
 */
package com.dranetia.kotdisplay.app.connection_error;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.common.helpers.NetworkManager;
import com.dranetia.kotdisplay.databinding.FragmentConnectionErrBinding;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

@AndroidEntryPoint
public class ConnectionErrDialogFragment extends Hilt_ConnectionErrDialogFragment {

    private static final String TAG = "ConnectionErrDialogFragment";

    private FragmentConnectionErrBinding binding;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public NetworkManager networkManager;

    public ConnectionErrDialogFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setStyle has to run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(STYLE_NORMAL, R.style.TransparentDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_connection_err, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds to the view already inflated in onCreateView instead of inflating the layout a
        // second time.
        binding = FragmentConnectionErrBinding.bind(view);

        binding.dismissButton.setOnClickListener(v -> dismiss());
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Taps outside the window no longer close it; back still cancels, since cancelable is left
        // at its default.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes whatever the container holds but keeps it usable if a new view is created
        // later.
        compositeDisposable.clear();
    }
}
