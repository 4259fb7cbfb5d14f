/*
 * Declares only an empty abstract class, holding no state here.
 */
package it.galvenex.sl.appModule;

public abstract class ViewBuilderModule {}
