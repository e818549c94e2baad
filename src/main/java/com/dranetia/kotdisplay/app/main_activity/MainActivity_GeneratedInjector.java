/*
 * Declares the one method through which a MainActivity instance is injected.
 */
package com.dranetia.kotdisplay.app.main_activity;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
