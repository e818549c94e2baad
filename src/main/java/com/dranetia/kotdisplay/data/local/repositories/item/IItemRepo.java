/*
 * Item storage contract; lists are fetched by invoice number and kotSetId, while existence checks
 * and status updates address one line.
 */
package com.dranetia.kotdisplay.data.local.repositories.item;

import com.dranetia.kotdisplay.domain.models.Item;

import java.util.ArrayList;

/**
 * Items are identified by invoice number and line id.
 */
public interface IItemRepo {
    void addItem(Item item);
    boolean isItemExistInItemTable(String invoiceNo, String lineId);
    ArrayList<Item> getItemsList(String invoiceNo, String kotSetId);
    void updateItemStatus(String invoiceNo, String lineId, int status);
    void updateItemCompletionStatus(String invoiceNo, String lineId, int completionStatus);
}
