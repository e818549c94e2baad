/*
 * Puts an IItemRepo behind an AndroidX ViewModel so screens reach items through their view model.
 * Every method forwards its arguments unchanged and returns whatever the repo gives back.
 */
package com.dranetia.kotdisplay.common.viewmodels.item_viewmodel;

import androidx.lifecycle.ViewModel;

import com.dranetia.kotdisplay.data.local.repositories.item.IItemRepo;
import com.dranetia.kotdisplay.domain.models.Item;

import java.util.ArrayList;

/**
 * A thin pass-through to the item repo; every call returns once the repo is done.
 */
public class ItemViewModel extends ViewModel implements IItemViewModel {

    /**
     * Set once by the constructor, which ItemViewModelFactory calls.
     */
    private final IItemRepo itemRepo;

    public ItemViewModel(IItemRepo itemRepo) {
        this.itemRepo = itemRepo;
    }

    @Override
    public void addItem(Item item) {
        itemRepo.addItem(item);
    }

    @Override
    public ArrayList<Item> getItemsList(String invoiceNo, String kotSetId) {
        // The repo's list is returned as it comes, with no copy made here.
        return itemRepo.getItemsList(invoiceNo, kotSetId);
    }

    @Override
    public void updateItemStatus(String invoiceNo, String itemLineId, int status) {
        // status and completionStatus are separate fields; each update method writes only its own.
        itemRepo.updateItemStatus(invoiceNo, itemLineId, status);
    }

    @Override
    public void updateItemCompletionStatus(String invoiceNo, String itemLineId, int completionStatus) {
        itemRepo.updateItemCompletionStatus(invoiceNo, itemLineId, completionStatus);
    }
}
