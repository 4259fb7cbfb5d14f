/*
 * Declares only an empty abstract class, with no bindings or methods.
 */
package it.galvenex.sl.appModule;

public abstract class ApplicationModule {}
