/*
 * Contract for saving an addon row, deleting all addons of an invoice, and listing the addons of
 * one invoice line.
 */
package com.dranetia.kotdisplay.data.local.dao.addon;

import com.dranetia.kotdisplay.domain.models.Addon;

import java.util.ArrayList;

public interface IAddonDao {

    public void addAddon(Addon addon);

    public void deleteAddons(String addonInvoiceNo);

    public ArrayList<Addon> getAddonsList(String addonInvoiceNo, String addonLineId);
}
