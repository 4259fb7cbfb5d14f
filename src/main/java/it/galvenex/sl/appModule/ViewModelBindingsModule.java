/*
 * Empty abstract class; its body declares no fields or methods.
 */
package it.galvenex.sl.appModule;

public abstract class ViewModelBindingsModule {}
