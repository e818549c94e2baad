/*
 * Dagger factory that builds SocketClientDataSource instances from a provider of the log DAO.
 */
package com.dranetia.kotdisplay.data.socket;

import com.dranetia.kotdisplay.data.local.dao.log.ILogDao;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SocketClientDataSource_Factory implements Factory<SocketClientDataSource> {
  private final Provider<ILogDao> logDaoProvider;

  public SocketClientDataSource_Factory(Provider<ILogDao> logDaoProvider) {
    this.logDaoProvider = logDaoProvider;
  }

  @Override
  public SocketClientDataSource get() {
    return newInstance(logDaoProvider.get());
  }

  public static SocketClientDataSource_Factory create(Provider<ILogDao> logDaoProvider) {
    return new SocketClientDataSource_Factory(logDaoProvider);
  }

  // Builds a data source directly from a given DAO, bypassing any provider.
  public static SocketClientDataSource newInstance(ILogDao logDao) {
    return new SocketClientDataSource(logDao);
  }
}
