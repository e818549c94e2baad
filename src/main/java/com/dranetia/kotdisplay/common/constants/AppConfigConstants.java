/*
 * Holds one app-wide constant, a splash timeout value shared across code.
 */
package com.dranetia.kotdisplay.common.constants;

public class AppConfigConstants {
    public static final int SPLASH_TIMEOUT = 5000;
}
