/*
 * Entry point installed in the fragment component, which implements it to fill the @Inject fields
 * of a ConnectionApprovalFragment instance.
 */
package com.dranetia.kotdisplay.app.connection_approval;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConnectionApprovalFragment_GeneratedInjector {
  void injectConnectionApprovalFragment(ConnectionApprovalFragment connectionApprovalFragment);
}
