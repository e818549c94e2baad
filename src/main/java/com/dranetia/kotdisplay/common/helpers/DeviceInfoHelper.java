package com.dranetia.kotdisplay.common.helpers;

import android.content.Context;
import android.os.Build;

/**
 * Names this display to POS terminals: the name shown on the onboarding screen, sent with a
 * pairing decision and advertised over NSD.
 */
public class DeviceInfoHelper {

    /**
     * The context is taken for the provider's signature; the model name needs none.
     */
    public DeviceInfoHelper(Context context) {
    }

    public String getDeviceModelName() {
        return Build.MODEL;
    }
}
