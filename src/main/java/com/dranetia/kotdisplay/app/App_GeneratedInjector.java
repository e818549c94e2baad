/*
 * Declares the one method through which SingletonC fills App's fields.
 */
package com.dranetia.kotdisplay.app;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
