/*
 * Binds ISharedPrefRepository to SharedPrefRepositoryImpl, so every injection of the interface
 * gets the one scoped implementation instance. Dagger must be able to construct that
 * implementation itself.
 */
package com.dranetia.kotdisplay.di;

import com.dranetia.kotdisplay.data.local.repositories.SharedPrefRepositoryImpl;
import com.dranetia.kotdisplay.domain.repositories.ISharedPrefRepository;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

@Module
public abstract class RepositoryModule {

    @Binds
    @Singleton
    abstract ISharedPrefRepository bindSharedPrefRepository(
            SharedPrefRepositoryImpl sharedPrefRepositoryImpl);
}
