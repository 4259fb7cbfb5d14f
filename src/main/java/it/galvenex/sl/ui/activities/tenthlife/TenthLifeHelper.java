/*
 * Declares an abstract class with no members, so it holds no state or behaviour.
 */
package it.galvenex.sl.ui.activities.tenthlife;

public abstract class TenthLifeHelper {
}
