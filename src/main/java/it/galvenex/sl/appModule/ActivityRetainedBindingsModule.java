/*
 * An abstract class whose body is empty, with no members at all.
 */
package it.galvenex.sl.appModule;

public abstract class ActivityRetainedBindingsModule {}
