/*
 * Fulfils the order contract by delegating each call to the order DAO, adding no logic of its own.
 */
package com.dranetia.kotdisplay.data.local.repositories.order;

import com.dranetia.kotdisplay.app.App;
import com.dranetia.kotdisplay.data.local.dao.order.IOrderDao;
import com.dranetia.kotdisplay.domain.models.Account;
import com.dranetia.kotdisplay.domain.models.Order;

public class OrderRepo implements IOrderRepo {
    /**
     * Fetched from App.appModule at construction, so the module must be initialised before an
     * OrderRepo is built.
     */
    IOrderDao orderDao = App.appModule.getOrderDao();

    @Override
    public void saveOrder(Order order) {
        orderDao.saveOrder(order);
    }

    @Override
    public Order getOrder(String orderInvoiceNo) {
        return orderDao.getOrder(orderInvoiceNo);
    }

    @Override
    public void saveAccount(Account account) {
        orderDao.saveAccount(account);
    }

    @Override
    public Account getAccount() {
        return orderDao.getAccount();
    }
}
