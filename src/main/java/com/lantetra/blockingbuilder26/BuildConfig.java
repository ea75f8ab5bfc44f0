package com.lantetra.blockingbuilder26;

public final class BuildConfig {

  public static final boolean DEBUG = Boolean.parseBoolean(null);
}
