/*
 * Shows a dialog asking the user to approve a pairing request from a POS terminal, and sends the
 * answer back over TCP. newInstance packs the request and its message id into the arguments
 * bundle, and onCreate unpacks them. onViewCreated then fetches activity-scoped view models before
 * wiring the two buttons, so the request must be present before the view is built. Either button
 * calls sendConnectionResponse. Approval first stores the client and terminal settings through the
 * config view model, then the response is sent on an IO thread, and the dialog dismisses on the
 * main thread whether the send succeeds or fails.
 */
package com.dranetia.kotdisplay.app.connection_approval;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.lifecycle.ViewModelProvider;

import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.app.main_activity.MainActivity;
import com.dranetia.kotdisplay.common.helpers.DeviceInfoHelper;
import com.dranetia.kotdisplay.common.viewmodels.ConfigManagerViewModel;
import com.dranetia.kotdisplay.common.viewmodels.NetworkManagerViewModel;
import com.dranetia.kotdisplay.common.viewmodels.TcpViewModel;
import com.dranetia.kotdisplay.domain.models.ClientInfo;
import com.dranetia.kotdisplay.domain.models.ConnectionReq;
import com.dranetia.kotdisplay.domain.usecases.SaveConnectionSettings;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

@AndroidEntryPoint
public class ConnectionApprovalFragment extends Hilt_ConnectionApprovalFragment {

    /**
     * Simple class name, used as the log tag for every message written here.
     */
    public static final String TAG = ConnectionApprovalFragment.class.getSimpleName();
    /**
     * Bundle keys shared by newInstance and onCreate; renaming one side without the other leaves
     * both fields null.
     */
    private static final String ARG_CONNECTION_REQ = "connectionReq";
    private static final String ARG_CONNECTION_REQ_MESSAGE_ID = "connectionReqMessageId";

    public ConnectionApprovalFragment() {
        // Required empty public constructor
    }

    /**
     * Read from the arguments in onCreate; initViews and both send paths dereference it, so the
     * fragment has to be created through newInstance.
     */
    private ConnectionReq connectionReq;
    private String connectionReqMessageId;
    /**
     * Holds the in-flight response send so onDestroy can dispose it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Obtained from the activity's store in initViewModels, so these are the same instances that
     * other fragments of that activity get from it.
     */
    private TcpViewModel tcpViewModel;
    private NetworkManagerViewModel networkManagerViewModel;
    private ConfigManagerViewModel configManagerViewModel;

    @Inject
    public SaveConnectionSettings saveConnectionSettings;

    @Inject
    public DeviceInfoHelper deviceInfoHelper;

    /**
     * The request and message id go into the arguments rather than into fields, so the framework
     * restores them when it recreates the fragment.
     */
    public static ConnectionApprovalFragment newInstance(ConnectionReq connectionReq, String connectionReqMessageId) {


        ConnectionApprovalFragment fragment = new ConnectionApprovalFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_CONNECTION_REQ, connectionReq);
        args.putString(ARG_CONNECTION_REQ_MESSAGE_ID, connectionReqMessageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null and initViews then fails on connectionReq.
        if (getArguments() != null) {
            connectionReq = (ConnectionReq) getArguments().getSerializable(ARG_CONNECTION_REQ);
            connectionReqMessageId = getArguments().getString(ARG_CONNECTION_REQ_MESSAGE_ID);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_connection_approval, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // View models must be assigned before initViews, because the click handlers it installs
        // reach them.
        initViewModels();
        initViews(view);
    }

    @Override
    public void onStart() {
        super.onStart();

       // getDialog() is null when the fragment is not shown as a dialog, and the window is only
       // available once the dialog exists, hence the check here in onStart.
       if (getDialog() != null && getDialog().getWindow() != null) {
           // set rounded corners
           Drawable drawable = AppCompatResources.getDrawable(requireContext(), R.drawable.popup_background_rounded);
           getDialog().getWindow().setBackgroundDrawable(drawable);
       }
    }

    private void initViewModels() {
        tcpViewModel = new ViewModelProvider(requireActivity()).get(TcpViewModel.class);
        networkManagerViewModel = new ViewModelProvider(requireActivity()).get(NetworkManagerViewModel.class);
        configManagerViewModel = new ViewModelProvider(requireActivity()).get(ConfigManagerViewModel.class);
    }

    private void initViews(View view) {
        Button button = view.findViewById(R.id.connection_approval_pair_button);
        Button cancelButton = view.findViewById(R.id.connection_approval_cancel_button);
        TextView tvPairMsg = view.findViewById(R.id.tv_pair_msg);
        // The %s %s pattern joins the localized prefix and the request's terminal id with a single
        // space.
        String pairMsg = String.format(
                "%s %s",
                getString(R.string.connection_approval_fragment_description_prefix),
                connectionReq.getTerminalID()
        );
        tvPairMsg.setText(pairMsg);
        // Both buttons pass the message id from the request so the terminal can match the reply;
        // only the accepted flag differs.
        button.setOnClickListener(v -> sendConnectionResponse(true, this.connectionReqMessageId));
        cancelButton.setOnClickListener(v -> sendConnectionResponse(false, this.connectionReqMessageId));
    }

    private void sendConnectionResponse(boolean accepted, String messageId) {
        // The client identity sent back to the terminal is copied from the request's client id, IP
        // address and device name.
        ClientInfo clientInfo = new ClientInfo(connectionReq.getClientID(), connectionReq.getClientIpAddress(), connectionReq.getClientDeviceName());
        // On approval the settings are written before the send starts, so they stay saved even if
        // the send then fails; a rejection stores nothing.
        if (accepted) {
            Log.d(TAG, "Connection request accepted, setting connection settings");
            saveConnectionSettings();
        }
        // Sends the local IP currently held by the LiveData and this device's model name along
        // with the decision; the work runs on the IO scheduler and results are delivered on the
        // main thread, where dismiss may be called.
        compositeDisposable.add(tcpViewModel.sendConnectionResponse(
                clientInfo,
                networkManagerViewModel.getLocalIpAddress().getValue(),
                deviceInfoHelper.getDeviceModelName(),
                accepted, messageId
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ConnectionApprovalFragment.this::dismiss,
                        throwable -> {
                            // The cast requires the host activity to be MainActivity; the user
                            // gets a toast and the dialog still closes.
                            MainActivity mainActivity = (MainActivity) requireActivity();
                            Log.e(TAG, "Error sending connection approval to the POS terminal: " + throwable.getMessage(), throwable);
                            mainActivity.showErrorToast("Error occurred while sending connection approval to the POS terminal");
                            dismiss();
                        }
                ));
    }

    private void saveConnectionSettings() {
        boolean isDarkMode = connectionReq.isDarkMode();
        // Dark mode maps to 1 and light to 0, e.g. isDarkMode true stores theme state 1 together
        // with the client and terminal ids.
        int themeState = isDarkMode ? 1 : 0;
        configManagerViewModel.updateConnectionSettings(
                connectionReq.getClientID(),
                themeState,
                connectionReq.getTerminalID()
        );
        Log.d(TAG, "Connection settings saved");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear disposes a pending send, so neither dismiss nor the error toast runs after the
        // fragment is destroyed.
        compositeDisposable.clear();
    }
}
