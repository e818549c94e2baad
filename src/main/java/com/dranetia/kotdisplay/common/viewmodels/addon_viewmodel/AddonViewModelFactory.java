/*
 * Ignores the requested class and returns a new AddonViewModel on each create call, with every
 * instance sharing the one repository passed in here.
 */
package com.dranetia.kotdisplay.common.viewmodels.addon_viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.dranetia.kotdisplay.data.local.repositories.addon.IAddonRepo;

public class AddonViewModelFactory implements ViewModelProvider.Factory {

    private final IAddonRepo addonRepo;

    public AddonViewModelFactory(IAddonRepo addonRepo) {
        this.addonRepo = addonRepo;
    }

    @Override
    public AddonViewModel create(Class modelClass) {
        return new AddonViewModel(addonRepo);
    }
}
