/*
 * Storage contract for orders, saved and looked up by invoice number, and for a single account
 * record.
 */
package com.dranetia.kotdisplay.data.local.dao.order;

import com.dranetia.kotdisplay.domain.models.Account;
import com.dranetia.kotdisplay.domain.models.Order;

public interface IOrderDao {
    void saveOrder(Order order);

    Order getOrder(String invoiceNo);

    void saveAccount(Account account);

    Account getAccount();

}
