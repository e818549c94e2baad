/*
 * Contract for three integer timing settings, each written through a setter and read as observable
 * LiveData by the settings screens.
 */
package com.dranetia.kotdisplay.app.time_durations;

import androidx.lifecycle.LiveData;

public interface ITimeDurationViewModel {
    void setOrderDisappearTime(int time);

    LiveData<Integer> getOrderDisappearTime();

    void setWarningColorTime(int time);

    LiveData<Integer> getWarningColorTime();

    void setLateColorTime(int time);

    LiveData<Integer> getLateColorTime();
}
