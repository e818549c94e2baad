/*
 * Builds and caches one database helper, five DAOs and four repositories for the app, each on
 * first request. Every getter is synchronized on this module, so concurrent first calls still
 * produce a single instance per module. The DAO getters call getDbHelper() while already holding
 * that lock, which Java's reentrant monitors allow. All DAOs receive the same helper, while
 * repositories are built with no arguments. The constructor creates nothing, so objects that are
 * never requested are never built.
 */
package com.dranetia.kotdisplay;

import android.content.Context;

import com.dranetia.kotdisplay.data.local.DbHelper;
import com.dranetia.kotdisplay.data.local.dao.addon.AddonDao;
import com.dranetia.kotdisplay.data.local.dao.addon.IAddonDao;
import com.dranetia.kotdisplay.data.local.dao.item.IItemDao;
import com.dranetia.kotdisplay.data.local.dao.item.ItemDao;
import com.dranetia.kotdisplay.data.local.dao.kotset.IKotSetDao;
import com.dranetia.kotdisplay.data.local.dao.kotset.KotSetDao;
import com.dranetia.kotdisplay.data.local.dao.log.ILogDao;
import com.dranetia.kotdisplay.data.local.dao.log.LogDao;
import com.dranetia.kotdisplay.data.local.dao.order.IOrderDao;
import com.dranetia.kotdisplay.data.local.dao.order.OrderDao;
import com.dranetia.kotdisplay.data.local.repositories.addon.AddonRepo;
import com.dranetia.kotdisplay.data.local.repositories.addon.IAddonRepo;
import com.dranetia.kotdisplay.data.local.repositories.item.IItemRepo;
import com.dranetia.kotdisplay.data.local.repositories.item.ItemRepo;
import com.dranetia.kotdisplay.data.local.repositories.kotset.IKotSetRepo;
import com.dranetia.kotdisplay.data.local.repositories.kotset.KotSetRepo;
import com.dranetia.kotdisplay.data.local.repositories.order.IOrderRepo;
import com.dranetia.kotdisplay.data.local.repositories.order.OrderRepo;

/**
 * Lazily creates application-wide instances
 */
public class AppModule implements IAppModule {

    private final Context appContext;
    /**
     * Null until the first getDbHelper() call; DAO getters go through that method rather than this
     * field, so the helper exists before any DAO is built.
     */
    private DbHelper      dbHelper;

    /**
     * Each cached DAO and repository stays null until its getter first runs and is never reset
     * afterwards, so every later call returns the same object.
     */
    private IKotSetDao  kotSetDao;
    private IOrderDao   orderDao;
    private IItemDao    itemDao;
    private IAddonDao   addonDao;
    private ILogDao     logDao;

    private IKotSetRepo kotSetRepo;
    private IOrderRepo  orderRepo;
    private IItemRepo   itemRepo;
    private IAddonRepo  addonRepo;

    public AppModule(Context context) {
        // Keeps the application context rather than the caller's, so a module that lives as long
        // as the app does not hold on to an Activity passed in here.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public synchronized DbHelper getDbHelper() {

        // Only the first call asks DbHelper for an instance; later calls return the stored
        // reference.
        if (dbHelper == null) {
            dbHelper = DbHelper.getInstance(appContext);
        }

        return dbHelper;
    }

    @Override
    public synchronized IKotSetDao getKotSetDao() {

        if (kotSetDao == null) {
            kotSetDao = new KotSetDao(getDbHelper());
        }
        return kotSetDao;
    }

    @Override
    public synchronized IOrderDao getOrderDao() {

        if (orderDao == null) {
            orderDao = new OrderDao(getDbHelper());
        }
        return orderDao;
    }

    @Override
    public synchronized IItemDao getItemDao() {

        if (itemDao == null) {
            itemDao = new ItemDao(getDbHelper());
        }
        return itemDao;
    }

    @Override
    public synchronized IAddonDao getAddonDao() {

        if (addonDao == null) {
            addonDao = new AddonDao(getDbHelper());
        }
        return addonDao;
    }

    @Override
    public synchronized ILogDao getLogDao() {

        if (logDao == null) {
            logDao = new LogDao(getDbHelper());
        }
        return logDao;
    }

    /**
     * Repositories get neither the helper nor any DAO, so building one does not start database
     * setup.
     */
    @Override
    public synchronized IKotSetRepo getKotSetRepo() {

        if (kotSetRepo == null) {
            kotSetRepo = new KotSetRepo();
        }
        return kotSetRepo;
    }

    @Override
    public synchronized IOrderRepo getOrderRepo() {

        if (orderRepo == null) {
            orderRepo = new OrderRepo();
        }
        return orderRepo;
    }

    @Override
    public synchronized IItemRepo getItemRepo() {

        if (itemRepo == null) {
            itemRepo = new ItemRepo();
        }
        return itemRepo;
    }

    @Override
    public synchronized IAddonRepo getAddonRepo() {

        if (addonRepo == null) {
            addonRepo = new AddonRepo();
        }
        return addonRepo;
    }


}
