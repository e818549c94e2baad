/*
 * Declares storage for received orders, looked up by invoice number, and for a single account
 * record.
 */
package com.dranetia.kotdisplay.data.local.repositories.order;

import com.dranetia.kotdisplay.domain.models.Account;
import com.dranetia.kotdisplay.domain.models.Order;

public interface IOrderRepo {
    void saveOrder(Order order);

    Order getOrder(final String orderInvoiceNo);

    void saveAccount(Account account);

    Account getAccount();
}
