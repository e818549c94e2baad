/*
 * Entry point installed in the fragment component, which implements it to fill the @Inject fields
 * of a ConnectionSettingsDialogFragment instance.
 */
package com.dranetia.kotdisplay.app.connection_settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConnectionSettingsDialogFragment_GeneratedInjector {
  void injectConnectionSettingsDialogFragment(
      ConnectionSettingsDialogFragment connectionSettingsDialogFragment);
}
