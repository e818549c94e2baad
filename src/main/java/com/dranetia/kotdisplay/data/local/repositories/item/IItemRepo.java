package com.dranetia.kotdisplay.data.local.repositories.item;

import com.dranetia.kotdisplay.domain.models.Item;

import java.util.ArrayList;

/**
 * Items are identified by the pair of order and item master keys.
 */
public interface IItemRepo {
    void addItem(Item item);
    boolean isItemExistInItemTable(String orderMasterKey, String itemMasterKey);
    ArrayList<Item> getItemsList(String orderMasterKey, String qrStatus);
    void updateItemStatus(String orderMasterKey, String itemMasterKey, int status);
    void updateItemCompletionStatus(String orderMasterKey, String itemMasterKey, int completionStatus);
}
