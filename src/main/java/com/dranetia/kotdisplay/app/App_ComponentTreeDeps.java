/*
 * Empty final class with no members; it holds no state or behavior.
 */
package com.dranetia.kotdisplay.app;

public final class App_ComponentTreeDeps {
}
