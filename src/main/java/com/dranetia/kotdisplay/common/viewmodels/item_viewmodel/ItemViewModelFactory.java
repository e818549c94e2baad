/*
 * Supplies ItemViewModel to ViewModelProvider, passing in the repo it was built with, since
 * ItemViewModel has no no-argument constructor.
 */
package com.dranetia.kotdisplay.common.viewmodels.item_viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.dranetia.kotdisplay.data.local.repositories.item.IItemRepo;

public class ItemViewModelFactory implements ViewModelProvider.Factory {

    private final IItemRepo itemRepo;

    public ItemViewModelFactory(IItemRepo itemRepo) {
        this.itemRepo = itemRepo;
    }

    @Override
    public ItemViewModel create(Class modelClass) {
        return new ItemViewModel(itemRepo);
    }
}
