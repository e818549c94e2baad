/*
 * Declares the accessors through which code obtains the shared database helper, DAOs and
 * repositories without depending on how or when they are built.
 */
package com.dranetia.kotdisplay;

import com.dranetia.kotdisplay.data.local.DbHelper;
import com.dranetia.kotdisplay.data.local.dao.addon.IAddonDao;
import com.dranetia.kotdisplay.data.local.dao.item.IItemDao;
import com.dranetia.kotdisplay.data.local.dao.kotset.IKotSetDao;
import com.dranetia.kotdisplay.data.local.dao.log.ILogDao;
import com.dranetia.kotdisplay.data.local.dao.order.IOrderDao;
import com.dranetia.kotdisplay.data.local.repositories.addon.IAddonRepo;
import com.dranetia.kotdisplay.data.local.repositories.item.IItemRepo;
import com.dranetia.kotdisplay.data.local.repositories.kotset.IKotSetRepo;
import com.dranetia.kotdisplay.data.local.repositories.order.IOrderRepo;

/**
 * Provides application-wide instances
 */
public interface IAppModule  {

    DbHelper getDbHelper();

    /**
     * In AppModule each of these DAOs is built on its first call, around the same DbHelper that
     * getDbHelper() returns.
     */
    IKotSetDao  getKotSetDao();
    IOrderDao   getOrderDao();
    IItemDao    getItemDao();
    IAddonDao   getAddonDao();
    ILogDao     getLogDao();

    IKotSetRepo getKotSetRepo();
    IOrderRepo  getOrderRepo();
    IItemRepo   getItemRepo();
    IAddonRepo  getAddonRepo();

}
