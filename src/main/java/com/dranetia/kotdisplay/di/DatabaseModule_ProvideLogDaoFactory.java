/*
 * Factory for ILogDao with no dependencies, so the holder class creates one shared factory the
 * first time create() is called. Each get() calls DatabaseModule.provideLogDao again and turns a
 * null result into a NullPointerException.
 */
package com.dranetia.kotdisplay.di;

import com.dranetia.kotdisplay.data.local.dao.log.ILogDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseModule_ProvideLogDaoFactory implements Factory<ILogDao> {
  @Override
  public ILogDao get() {
    return provideLogDao();
  }

  public static DatabaseModule_ProvideLogDaoFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ILogDao provideLogDao() {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.provideLogDao());
  }

  private static final class InstanceHolder {
    private static final DatabaseModule_ProvideLogDaoFactory INSTANCE = new DatabaseModule_ProvideLogDaoFactory();
  }
}
