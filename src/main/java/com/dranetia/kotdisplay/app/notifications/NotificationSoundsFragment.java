/*
 * Lets the user pick a notification sound for new, updated and cancelled orders. Clicking one of
 * three rows records which sound is being chosen in currentRequestCode, then opens the system ring
 * tone picker with the stored sound preselected. The picker result returns through
 * ringtonePickerLauncher to handleRingtoneSelection. That method stores the picked URI in
 * SharedPref under the recorded sound and shows its name. currentRequestCode is saved in the
 * instance state, so a result that arrives after the fragment is recreated still goes to the right
 * sound.
 */
package com.dranetia.kotdisplay.app.notifications;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dranetia.kotdisplay.R;
import com.dranetia.kotdisplay.utils.SharedPref;
import com.dranetia.kotdisplay.utils.Utility;

public class NotificationSoundsFragment extends Fragment {
    public static final String TAG = "NotificationSoundsFr";
    /**
     * Local tags for which sound is being picked; they are only compared in
     * handleRingtoneSelection and are never passed to the picker.
     */
    private static final int NEW_ORDER_SOUND = 901;
    private static final int UPDATE_ORDER_SOUND = 902;
    private static final int CANCELED_ORDER_SOUND = 903;

    private TextView newOrderSoundTv;
    private TextView updateOrderSoundTv;
    private TextView cancelOrderSoundTv;

    /**
     * Set just before the picker opens and read when its result returns; it is 0 until a row has
     * been clicked.
     */
    private int currentRequestCode;

    /**
     * Registered at field initialization because a launcher must be registered before the fragment
     * is created; launching it later from a click is allowed.
     */
    private final ActivityResultLauncher<Intent> ringtonePickerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    result -> {
                        // A cancelled picker returns another result code, so nothing is stored or
                        // shown.
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            if (data != null) {
                                Uri ringtoneUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                                handleRingtoneSelection(ringtoneUri);
                            }
                        }
                    }
            );

    public NotificationSoundsFragment() {

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_notification_sounds, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A picker opened before the fragment was recreated still answers for its sound.
        if (savedInstanceState != null) {
            currentRequestCode = savedInstanceState.getInt("currentRequestCode");
        }
        initViews(view);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentRequestCode", currentRequestCode);
    }

    private void handleRingtoneSelection(Uri ringtoneUri) {
        // With no URI picked, the stored sound and its label stay as they were.
        if (ringtoneUri == null) return;

        String selectedRingtoneName = Utility.getRingingToneName(getContext(), ringtoneUri);
        // A code other than the three, such as 0 when no row was clicked, matches no case and
        // changes nothing.
        switch (currentRequestCode) {
            case NEW_ORDER_SOUND:
                SharedPref.setNewOrderSound(getContext(), ringtoneUri.toString());
                newOrderSoundTv.setText(selectedRingtoneName);
                break;
            case UPDATE_ORDER_SOUND:
                SharedPref.setUpdateOrderSound(getContext(), ringtoneUri.toString());
                updateOrderSoundTv.setText(selectedRingtoneName);
                break;
            case CANCELED_ORDER_SOUND:
                SharedPref.setCancelOrderSound(getContext(), ringtoneUri.toString());
                cancelOrderSoundTv.setText(selectedRingtoneName);
                break;
        }
    }

    /**
     * pickerTitle becomes the picker title, and existingUri marks the currently stored sound as
     * selected.
     */
    private void changeNotificationSound(int requestCode, String pickerTitle, Uri existingUri) {
        // Recorded before launching, since the result callback carries no request code of its own.
        currentRequestCode = requestCode;
        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        // Limits the picker's list to notification sounds.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, pickerTitle);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, existingUri);
        ringtonePickerLauncher.launch(intent);
    }

    private void initViews(View view) {
        newOrderSoundTv = view.findViewById(R.id.tv_new_order_sound);
        updateOrderSoundTv = view.findViewById(R.id.tv_update_order_sound);
        cancelOrderSoundTv = view.findViewById(R.id.tv_cancel_order_sound);

        LinearLayout newOrderLayout = view.findViewById(R.id.ll_new_order_notification_sounds);
        LinearLayout updateOrderLayout = view.findViewById(R.id.ll_update_order_notification_sounds);
        LinearLayout cancelOrderLayout = view.findViewById(R.id.ll_cancel_order_notification_sounds);

        // Runs after the three text views are found, since it writes into them.
        setInitialSoundText();

        // The stored URI is read at click time, so the picker preselects whatever was saved most
        // recently.
        newOrderLayout.setOnClickListener(v -> changeNotificationSound(
                NEW_ORDER_SOUND,
                getString(R.string.notification_sounds_fragment_new_order_sound),
                getSoundUri(SharedPref.getNewOrderSound(getContext()))
        ));

        updateOrderLayout.setOnClickListener(v -> changeNotificationSound(
                UPDATE_ORDER_SOUND,
                getString(R.string.notification_sounds_fragment_update_order_sound),
                getSoundUri(SharedPref.getUpdateOrderSound(getContext()))
        ));

        cancelOrderLayout.setOnClickListener(v -> changeNotificationSound(
                CANCELED_ORDER_SOUND,
                getString(R.string.notification_sounds_fragment_cancel_order_sound),
                getSoundUri(SharedPref.getCancelOrderSound(getContext()))
        ));
    }

    /**
     * Turns the string kept in SharedPref into the URI form that the picker and the name lookup
     * take.
     */
    private Uri getSoundUri(String uriString) {
        return Uri.parse(uriString);
    }

    /**
     * Shows each stored sound's name using the same Utility lookup that the picker result uses.
     */
    private void setInitialSoundText() {
        newOrderSoundTv.setText(Utility.getRingingToneName(getContext(), getSoundUri(SharedPref.getNewOrderSound(getContext()))));
        updateOrderSoundTv.setText(Utility.getRingingToneName(getContext(), getSoundUri(SharedPref.getUpdateOrderSound(getContext()))));
        cancelOrderSoundTv.setText(Utility.getRingingToneName(getContext(), getSoundUri(SharedPref.getCancelOrderSound(getContext()))));
    }
}
