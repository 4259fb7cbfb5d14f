/*
 * Static helper returning a fixed, fully qualified view-model class name string.
 */
package it.galvenex.sl.viewmodels.devactions;

public abstract class DevActionsViewModelClassName {
    public static String getClassName() {
        return "it.galvenex.sl.viewmodels.devactions.DevActionsViewModel";
    }
}
