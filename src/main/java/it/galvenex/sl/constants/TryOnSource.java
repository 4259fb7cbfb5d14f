/*
 * Three constants with no attached values recording where a try-on was started from.
 */
package it.galvenex.sl.constants;

public enum TryOnSource {
    FROM_LOVE_WALL, FROM_TRY_ON, TRY_ON_EXPLORE;
}
