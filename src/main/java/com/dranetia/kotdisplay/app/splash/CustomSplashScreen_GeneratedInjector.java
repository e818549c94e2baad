/*
 * Declares the method through which dependencies are injected into CustomSplashScreen.
 */
package com.dranetia.kotdisplay.app.splash;

public interface CustomSplashScreen_GeneratedInjector {
  void injectCustomSplashScreen(CustomSplashScreen customSplashScreen);
}
