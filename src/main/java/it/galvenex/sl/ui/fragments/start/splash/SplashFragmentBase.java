/*
 * Empty abstract class with no members and no behavior of its own.
 */
package it.galvenex.sl.ui.fragments.start.splash;

public abstract class SplashFragmentBase {
}
