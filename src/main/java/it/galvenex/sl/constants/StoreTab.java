/*
 * Six constants with no attached values that identify store tabs.
 */
package it.galvenex.sl.constants;

public enum StoreTab {
    TRY_IN_STORE,
    MY_STORE,
    NEW_IN,
    LOVES,
    MY_CLOSEST,
    MY_OUTFITS
}
