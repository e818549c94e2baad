package com.dranetia.kotdisplay.common.viewmodels.addon_viewmodel;

import com.dranetia.kotdisplay.domain.models.Addon;

import java.util.ArrayList;

public interface IAddonViewModel {

    void addAddon(Addon addon);

    /**
     * Keyed by invoiceNo alone. getAddonsList narrows further by lineId.
     */
    void deleteAddons(String invoiceNo);

    ArrayList<Addon> getAddonsList(String invoiceNo, String lineId);
}
