package com.dranetia.kotdisplay.common.listeners;

import com.dranetia.kotdisplay.domain.models.KotSet;

public interface IOrderStatusUpdate {
    void onItemCompletionStatus(String itemOrderid, String statusType, boolean isComplete);
    void onCompletedKotSet(KotSet finishedKotSet);
    void onFinishedKotSet(KotSet completedKotSet);
    /**
     * Countdown tick for a finished set, giving the remaining time as an int.
     */
    void onFinishedKotSetCountDown(KotSet completedKotSet, int millisUntilFinished);
}
