/*
 * Holds the three timing settings as MutableLiveData and exposes them read-only through the
 * interface; each setter pushes a value that active observers then receive. Instances are obtained
 * per activity, so the list screen and its edit dialog share one.
 */
package com.dranetia.kotdisplay.app.time_durations;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class TimeDurationViewModel extends ViewModel implements ITimeDurationViewModel {

    /**
     * Starts with no value, so observers get nothing until a setter runs; setValue must be called
     * on the main thread.
     */
    MutableLiveData<Integer> orderDisappearTime = new MutableLiveData<>();

    MutableLiveData<Integer> warningColorTime = new MutableLiveData<>();

    MutableLiveData<Integer> lateColorTime = new MutableLiveData<>();

    @Override
    public void setOrderDisappearTime(int time) {
        orderDisappearTime.setValue(time);
    }

    @Override
    public LiveData<Integer> getOrderDisappearTime() {
        return orderDisappearTime;
    }

    @Override
    public void setWarningColorTime(int time) {
        warningColorTime.setValue(time);
    }

    @Override
    public LiveData<Integer> getWarningColorTime() {
        return warningColorTime;
    }

    @Override
    public void setLateColorTime(int time) {
        lateColorTime.setValue(time);
    }

    @Override
    public LiveData<Integer> getLateColorTime() {
        return lateColorTime;
    }
}
