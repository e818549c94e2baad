/*
 * Passes order reads and writes to the order repository. On save it also stores an account built
 * from the email and backup URL that the order carries.
 */
package com.dranetia.kotdisplay.common.viewmodels.order_viewmodel;

import androidx.lifecycle.ViewModel;

import com.dranetia.kotdisplay.data.local.repositories.order.IOrderRepo;
import com.dranetia.kotdisplay.domain.models.Account;
import com.dranetia.kotdisplay.domain.models.Order;

public class OrderViewModel extends ViewModel implements IOrderViewModel {

    private final IOrderRepo orderRepo;

    public OrderViewModel(IOrderRepo orderRepo) {
        this.orderRepo = orderRepo;
    }

    /**
     * An order without an account email leaves the stored account as it is.
     */
    @Override
    public void saveOrder(Order order) {
        orderRepo.saveOrder(order);
        // A null email and an empty email both skip the account step. The order itself has already
        // been saved in either case.
        if (order.getAccountEmail() != null && !order.getAccountEmail().isEmpty()) {
            // Only the email and the backup path are set, so the account keeps its default id.
            Account account = new Account();
            account.setEmail(order.getAccountEmail());
            account.setDbBackupPath(order.getDbBackupUrl());
            orderRepo.saveAccount(account);
        }
    }

    @Override
    public Order getOrder(String invoiceNo) {
        return orderRepo.getOrder(invoiceNo);
    }

    @Override
    public Account getAccount() {
        return orderRepo.getAccount();
    }
}
