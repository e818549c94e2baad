/*
 * Fills the two @Inject fields of ConnectionApprovalFragment from Dagger providers. The instance
 * holds one provider per field, and create and the constructor only capture them. injectMembers
 * asks each provider for a value and hands it to a static setter that assigns the public field.
 * The static setters can also be called on their own, one field at a time.
 */
package com.dranetia.kotdisplay.app.connection_approval;

import com.dranetia.kotdisplay.common.helpers.DeviceInfoHelper;
import com.dranetia.kotdisplay.domain.usecases.SaveConnectionSettings;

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
public final class ConnectionApprovalFragment_MembersInjector implements MembersInjector<ConnectionApprovalFragment> {
  // get is called on this provider at every injectMembers call, so whether fragments share one
  // helper depends on the scope of its binding.
  private final Provider<DeviceInfoHelper> deviceInfoHelperProvider;

  private final Provider<SaveConnectionSettings> saveConnectionSettingsProvider;

  public ConnectionApprovalFragment_MembersInjector(
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<SaveConnectionSettings> saveConnectionSettingsProvider) {
    this.deviceInfoHelperProvider = deviceInfoHelperProvider;
    this.saveConnectionSettingsProvider = saveConnectionSettingsProvider;
  }

  public static MembersInjector<ConnectionApprovalFragment> create(
      Provider<DeviceInfoHelper> deviceInfoHelperProvider,
      Provider<SaveConnectionSettings> saveConnectionSettingsProvider) {
    return new ConnectionApprovalFragment_MembersInjector(deviceInfoHelperProvider, saveConnectionSettingsProvider);
  }

  @Override
  public void injectMembers(ConnectionApprovalFragment instance) {
    // deviceInfoHelper is assigned before saveConnectionSettings; neither assignment depends on
    // the other.
    injectDeviceInfoHelper(instance, deviceInfoHelperProvider.get());
    injectSaveConnectionSettings(instance, saveConnectionSettingsProvider.get());
  }

  // The annotation records the fully qualified field this setter writes; the setter assigns it
  // directly, which is why the fragment's field cannot be private.
  @InjectedFieldSignature("com.dranetia.kotdisplay.app.connection_approval.ConnectionApprovalFragment.deviceInfoHelper")
  public static void injectDeviceInfoHelper(ConnectionApprovalFragment instance,
      DeviceInfoHelper deviceInfoHelper) {
    instance.deviceInfoHelper = deviceInfoHelper;
  }

  @InjectedFieldSignature("com.dranetia.kotdisplay.app.connection_approval.ConnectionApprovalFragment.saveConnectionSettings")
  public static void injectSaveConnectionSettings(ConnectionApprovalFragment instance,
      SaveConnectionSettings saveConnectionSettings) {
    instance.saveConnectionSettings = saveConnectionSettings;
  }
}
