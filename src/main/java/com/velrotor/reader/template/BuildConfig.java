package com.velrotor.reader.template;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "no.askoyvaeringen.ereader";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "askoyvaeringen";
  public static final int VERSION_CODE = 2012313084;
  public static final String VERSION_NAME = "10.44.0";
}
