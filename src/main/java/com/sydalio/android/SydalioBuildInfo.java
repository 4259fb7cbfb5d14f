/*
 * Compile-time constants describing this library build: debug flag, package name, build type,
 * flavor and version name.
 */
package com.sydalio.android;

public final class SydalioBuildInfo {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "com.sydalio.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vanilla";
  public static final String VERSION_NAME = "4.0.197";
}
