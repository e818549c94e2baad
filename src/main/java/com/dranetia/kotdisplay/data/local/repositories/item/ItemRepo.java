package com.dranetia.kotdisplay.data.local.repositories.item;

import com.dranetia.kotdisplay.app.App;
import com.dranetia.kotdisplay.data.local.dao.item.IItemDao;
import com.dranetia.kotdisplay.domain.models.Item;

import java.util.ArrayList;

public class ItemRepo implements IItemRepo {
    /**
     * Resolved from App.appModule when the repo is constructed, so appModule must be initialised
     * first. All methods pass their arguments straight through, with no caching.
     */
    IItemDao itemDao = App.appModule.getItemDao();

    @Override
    public void addItem(Item item) {
        itemDao.addItem(item);
    }

    @Override
    public boolean isItemExistInItemTable(String orderMasterKey, String itemMasterKey) {
        return itemDao.isItemExistInItemTable(orderMasterKey, itemMasterKey);
    }

    @Override
    public ArrayList<Item> getItemsList(String orderMasterKey, String qrStatus) {
        return itemDao.getItemsList(orderMasterKey, qrStatus);
    }

    @Override
    public void updateItemStatus(String orderMasterKey, String itemMasterKey, int status) {
        itemDao.updateItemStatus(orderMasterKey, itemMasterKey, status);
    }

    @Override
    public void updateItemCompletionStatus(String orderMasterKey, String itemMasterKey, int completionStatus) {
        itemDao.updateItemCompletionStatus(orderMasterKey,itemMasterKey,completionStatus);
    }
}
