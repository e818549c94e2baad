/*
 * Builds TcpViewModel instances from three providers, one for each constructor argument. create
 * only wraps the providers, so no dependency is resolved until get runs. get then asks each
 * provider for its value on every call and passes the three values to newInstance, which calls the
 * constructor.
 */
package com.dranetia.kotdisplay.common.viewmodels;

import com.dranetia.kotdisplay.data.socket.SocketClientDataSource;
import com.dranetia.kotdisplay.domain.usecases.GetConnectionSettings;
import com.dranetia.kotdisplay.domain.usecases.GetServerId;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TcpViewModel_Factory implements Factory<TcpViewModel> {
  private final Provider<SocketClientDataSource> socketClientDataSourceProvider;

  private final Provider<GetServerId> getServerIdProvider;

  private final Provider<GetConnectionSettings> getConnectionSettingsProvider;

  public TcpViewModel_Factory(Provider<SocketClientDataSource> socketClientDataSourceProvider,
      Provider<GetServerId> getServerIdProvider,
      Provider<GetConnectionSettings> getConnectionSettingsProvider) {
    this.socketClientDataSourceProvider = socketClientDataSourceProvider;
    this.getServerIdProvider = getServerIdProvider;
    this.getConnectionSettingsProvider = getConnectionSettingsProvider;
  }

  @Override
  public TcpViewModel get() {
    // Each call builds a new TcpViewModel, and each new instance starts its own id lookup and
    // socket connection.
    return newInstance(socketClientDataSourceProvider.get(), getServerIdProvider.get(), getConnectionSettingsProvider.get());
  }

  public static TcpViewModel_Factory create(
      Provider<SocketClientDataSource> socketClientDataSourceProvider,
      Provider<GetServerId> getServerIdProvider,
      Provider<GetConnectionSettings> getConnectionSettingsProvider) {
    return new TcpViewModel_Factory(socketClientDataSourceProvider, getServerIdProvider, getConnectionSettingsProvider);
  }

  /**
   * Static, so a view model can be built from dependencies that are already resolved, without a
   * factory instance.
   */
  public static TcpViewModel newInstance(SocketClientDataSource socketClientDataSource,
      GetServerId getServerId, GetConnectionSettings getConnectionSettings) {
    return new TcpViewModel(socketClientDataSource, getServerId, getConnectionSettings);
  }
}
