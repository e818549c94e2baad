/*
 * Supplies storage singletons to the graph: the shared preferences manager comes from
 * SharedPreferencesManager.getInstance with the injected Context, and the log DAO is read from the
 * static App.appModule. That field must already hold its value the first time ILogDao is injected.
 */
package com.dranetia.kotdisplay.di;

import android.content.Context;

import com.dranetia.kotdisplay.app.App;
import com.dranetia.kotdisplay.data.local.SharedPreferencesManager;
import com.dranetia.kotdisplay.data.local.dao.log.ILogDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public abstract class DatabaseModule {

    @Provides
    @Singleton
    public static SharedPreferencesManager provideSharedPreferencesManager(Context context) {
        return SharedPreferencesManager.getInstance(context);
    }

    @Provides
    @Singleton
    public static ILogDao provideLogDao() {
        return App.appModule.getLogDao();
    }
}
