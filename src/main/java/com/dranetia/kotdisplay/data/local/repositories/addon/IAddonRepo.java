package com.dranetia.kotdisplay.data.local.repositories.addon;

import com.dranetia.kotdisplay.domain.models.Addon;

import java.util.ArrayList;

/**
 * Addons are keyed by order master key and listed per item within it.
 */
public interface IAddonRepo {
    void addAddon(Addon addon);
    void deleteAddons(String orderMasterKey);
    ArrayList<Addon> getAddonsList(String orderMasterKey, String itemMasterKey);
}
