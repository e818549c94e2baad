/*
 * Lets a ViewModelProvider create an OrderViewModel that holds the repository given to this
 * factory.
 */
package com.dranetia.kotdisplay.common.viewmodels.order_viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.dranetia.kotdisplay.data.local.repositories.order.IOrderRepo;

public class OrderViewModelFactory implements ViewModelProvider.Factory {

    private final IOrderRepo orderRepo;

    public OrderViewModelFactory(IOrderRepo orderRepo) {
        this.orderRepo = orderRepo;
    }

    @Override
    public OrderViewModel create(Class modelClass) {
        return new OrderViewModel(orderRepo);
    }
}
