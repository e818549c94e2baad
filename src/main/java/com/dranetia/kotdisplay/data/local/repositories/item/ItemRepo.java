/*
 * Forwards each item storage call unchanged to the item DAO, adding no checks, caching or
 * threading of its own.
 */
package com.dranetia.kotdisplay.data.local.repositories.item;

import com.dranetia.kotdisplay.app.App;
import com.dranetia.kotdisplay.data.local.dao.item.IItemDao;
import com.dranetia.kotdisplay.domain.models.Item;

import java.util.ArrayList;

public class ItemRepo implements IItemRepo {
    /**
     * The DAO comes from App.appModule at construction, so that module must exist before any
     * ItemRepo is made; the field is neither final nor private, so code in this package can
     * replace it.
     */
    IItemDao itemDao = App.appModule.getItemDao();

    @Override
    public void addItem(Item item) {
        itemDao.addItem(item);
    }

    @Override
    public boolean isItemExistInItemTable(String invoiceNo, String lineId) {
        return itemDao.isItemExistInItemTable(invoiceNo, lineId);
    }

    @Override
    public ArrayList<Item> getItemsList(String invoiceNo, String kotSetId) {
        return itemDao.getItemsList(invoiceNo, kotSetId);
    }

    @Override
    public void updateItemStatus(String invoiceNo, String lineId, int status) {
        itemDao.updateItemStatus(invoiceNo, lineId, status);
    }

    @Override
    public void updateItemCompletionStatus(String invoiceNo, String lineId, int completionStatus) {
        itemDao.updateItemCompletionStatus(invoiceNo,lineId,completionStatus);
    }
}
