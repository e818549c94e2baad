/*
 * Lets a ViewModelProvider create a KotSetViewModel that holds the repository given to this
 * factory.
 */
package com.dranetia.kotdisplay.common.viewmodels.kotset_viewmodel;

import androidx.lifecycle.ViewModelProvider;

import com.dranetia.kotdisplay.data.local.repositories.kotset.IKotSetRepo;

public class KotSetViewModelFactory implements ViewModelProvider.Factory {

    private final IKotSetRepo kotSetRepo;

    public KotSetViewModelFactory(IKotSetRepo kotSetRepo) {
        this.kotSetRepo = kotSetRepo;
    }

    @Override
    public KotSetViewModel create(Class modelClass) {
        return new KotSetViewModel(kotSetRepo);
    }
}
