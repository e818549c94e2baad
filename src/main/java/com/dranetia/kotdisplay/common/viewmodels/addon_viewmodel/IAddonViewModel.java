package com.dranetia.kotdisplay.common.viewmodels.addon_viewmodel;

import com.dranetia.kotdisplay.domain.models.Addon;

import java.util.ArrayList;

public interface IAddonViewModel {

    void addAddon(Addon addon);

    /**
     * Keyed by kotId alone. getAddonsList narrows further by itemId.
     */
    void deleteAddons(String kotId);

    ArrayList<Addon> getAddonsList(String kotId, String itemId);
}
