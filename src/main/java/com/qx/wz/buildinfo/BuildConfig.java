package com.qx.wz.buildinfo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.qx.wz.buildinfo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 289;
  public static final String VERSION_NAME = "2.8.9";
  public static final String BUILD_NAME = "";
  public static final String BUILD_TIME = "2023-02-28 19:49:55";
  public static final String GIT_SHA1 = "5f8996af610cd769d7db2225bb88907ee83f8c13";
  public static final String GIT_BRANCH = "HEAD";
  public static final String GIT_BRANCH_2 = "";
  public static final String GIT_CORE_SHA1 = "";
  public static final String GIT_CORE_BRANCH = "";
  public static final String JENKINS_BUILD_NUMBER = "128";
  public static final String JENKINS_NAME = "app-android-mall";
}
