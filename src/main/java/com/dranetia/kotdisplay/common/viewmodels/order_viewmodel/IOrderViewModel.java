package com.dranetia.kotdisplay.common.viewmodels.order_viewmodel;

import com.dranetia.kotdisplay.domain.models.Account;
import com.dranetia.kotdisplay.domain.models.Order;

public interface IOrderViewModel {

    /**
     * Also stores the account the order carries, for the database backup.
     */
    void saveOrder(Order order);

    Order getOrder(String invoiceNo);

    Account getAccount();
}
