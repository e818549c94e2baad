/*
 * Receives order progress: per-item completion by invoice number and line ID, plus KotSet
 * completion, finish and countdown seconds.
 */
package com.dranetia.kotdisplay.common.listeners;

import com.dranetia.kotdisplay.domain.models.KotSet;

public interface IOrderStatusUpdate {
    void onItemCompletionStatus(String itemInvoiceNo, String itemLineId, boolean isComplete);
    void onCompletedKotSet(KotSet kotSet);
    void onFinishedKotSet(KotSet kotSet);
    void onFinishedKotSetCountDown(KotSet kotSet, int secondsRemaining);
}
