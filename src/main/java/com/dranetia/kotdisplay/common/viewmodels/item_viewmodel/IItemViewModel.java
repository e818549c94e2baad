/*
 * Item operations the screens call: add an item, read an invoice's items for one KOT set, and set
 * the status or completion status of one item line.
 */
package com.dranetia.kotdisplay.common.viewmodels.item_viewmodel;

import com.dranetia.kotdisplay.domain.models.Item;

import java.util.ArrayList;

public interface IItemViewModel {

    void addItem(Item item);

    ArrayList<Item> getItemsList(String invoiceNo, String kotSetId);

    void updateItemStatus(String invoiceNo, String itemLineId, int status);

    void updateItemCompletionStatus(String invoiceNo, String itemLineId, int completionStatus);
}
