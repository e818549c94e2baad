/*
 * Passes addon storage calls straight to the addon DAO, without changing arguments or results.
 */
package com.dranetia.kotdisplay.data.local.repositories.addon;

import com.dranetia.kotdisplay.app.App;
import com.dranetia.kotdisplay.data.local.dao.addon.IAddonDao;
import com.dranetia.kotdisplay.domain.models.Addon;

import java.util.ArrayList;

public class AddonRepo implements IAddonRepo {
    /**
     * The DAO is taken from App.appModule when an AddonRepo is constructed, so that module must
     * already be set up by then.
     */
    private final IAddonDao addonDao = App.appModule.getAddonDao();

    public static final String TAG = "AddonRepo";

    @Override
    public void addAddon(Addon addon) {
        addonDao.addAddon(addon);
    }

    @Override
    public void deleteAddons(String invoiceNo) {
        addonDao.deleteAddons(invoiceNo);
    }

    @Override
    public ArrayList<Addon> getAddonsList(String invoiceNo, String lineId) {
        return addonDao.getAddonsList(invoiceNo, lineId);
    }

}
