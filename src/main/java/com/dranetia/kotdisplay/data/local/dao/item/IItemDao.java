/*
 * Contract for item rows of an invoice: save an item, test whether an invoice line is stored, list
 * the items of one KOT set, and set two status columns per line.
 */
package com.dranetia.kotdisplay.data.local.dao.item;

import com.dranetia.kotdisplay.domain.models.Item;

import java.util.ArrayList;

public interface IItemDao {
    void addItem(Item item);
    boolean isItemExistInItemTable(String invoiceNo, String lineId);
    ArrayList<Item> getItemsList(String invoiceNo, String kotSetId);
    void updateItemStatus(String invoiceNo, String lineId, int status);
    void updateItemCompletionStatus(String invoiceNo, String lineId, int status);
}
