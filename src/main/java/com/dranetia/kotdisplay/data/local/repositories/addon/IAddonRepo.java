package com.dranetia.kotdisplay.data.local.repositories.addon;

import com.dranetia.kotdisplay.domain.models.Addon;

import java.util.ArrayList;

/**
 * Addons are keyed by invoice number and listed per item line id within it.
 */
public interface IAddonRepo {
    void addAddon(Addon addon);
    void deleteAddons(String invoiceNo);
    ArrayList<Addon> getAddonsList(String invoiceNo, String lineId);
}
