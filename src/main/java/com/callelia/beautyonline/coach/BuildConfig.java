package com.callelia.beautyonline.coach;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.callelia.beautyonline.coach";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "\u8c4c\u8c46\u835a";
  public static final int VERSION_CODE = 3;
  public static final String VERSION_NAME = "1.2";
}
