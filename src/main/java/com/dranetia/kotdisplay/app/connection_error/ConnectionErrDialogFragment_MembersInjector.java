/*
 * Fills the single @Inject field of ConnectionErrDialogFragment. The constructor and create
 * capture a provider. injectMembers pulls a value from it and passes it to the static setter,
 * which writes the public networkManager field directly.
 */
package com.dranetia.kotdisplay.app.connection_error;

import com.dranetia.kotdisplay.common.helpers.NetworkManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ConnectionErrDialogFragment_MembersInjector implements MembersInjector<ConnectionErrDialogFragment> {
  // Queried on every injectMembers call; the scope of the binding decides whether dialogs share
  // one manager.
  private final Provider<NetworkManager> networkManagerProvider;

  public ConnectionErrDialogFragment_MembersInjector(
      Provider<NetworkManager> networkManagerProvider) {
    this.networkManagerProvider = networkManagerProvider;
  }

  public static MembersInjector<ConnectionErrDialogFragment> create(
      Provider<NetworkManager> networkManagerProvider) {
    return new ConnectionErrDialogFragment_MembersInjector(networkManagerProvider);
  }

  @Override
  public void injectMembers(ConnectionErrDialogFragment instance) {
    injectNetworkManager(instance, networkManagerProvider.get());
  }

  @InjectedFieldSignature("com.dranetia.kotdisplay.app.connection_error.ConnectionErrDialogFragment.networkManager")
  public static void injectNetworkManager(ConnectionErrDialogFragment instance,
      NetworkManager networkManager) {
    instance.networkManager = networkManager;
  }
}
