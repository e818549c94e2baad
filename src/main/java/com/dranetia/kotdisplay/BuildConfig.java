package com.dranetia.kotdisplay;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.kotdisplay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "Example";
  public static final int VERSION_CODE = 61;
  public static final String VERSION_NAME = "2.0.4";
  public static final String PARTNER_ID = "1959";
}
