/*
 * A thin ViewModel over an addon repository: each method passes its arguments straight to the
 * matching repo call and returns its result. It adds no caching or thread switching, so every call
 * runs on the thread that invokes it.
 */
package com.dranetia.kotdisplay.common.viewmodels.addon_viewmodel;

import androidx.lifecycle.ViewModel;

import com.dranetia.kotdisplay.data.local.repositories.addon.IAddonRepo;
import com.dranetia.kotdisplay.domain.models.Addon;

import java.util.ArrayList;

public class AddonViewModel extends ViewModel implements IAddonViewModel {

    private final IAddonRepo addonRepo;

    public AddonViewModel(IAddonRepo addonRepo) {
        this.addonRepo = addonRepo;
    }

    @Override
    public void addAddon(Addon addon) {
        addonRepo.addAddon(addon);
    }

    @Override
    public void deleteAddons(String invoiceNo) {
        addonRepo.deleteAddons(invoiceNo);
    }

    @Override
    public ArrayList<Addon> getAddonsList(String invoiceNo, String lineId) {
        return addonRepo.getAddonsList(invoiceNo, lineId);
    }
}
