package com.brinetor.qmwow.platform.baidu;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
