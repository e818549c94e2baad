/*
 * Entry point installed in the fragment component, which implements it to fill the @Inject fields
 * of a ConnectionErrDialogFragment instance.
 */
package com.dranetia.kotdisplay.app.connection_error;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConnectionErrDialogFragment_GeneratedInjector {
  void injectConnectionErrDialogFragment(ConnectionErrDialogFragment connectionErrDialogFragment);
}
