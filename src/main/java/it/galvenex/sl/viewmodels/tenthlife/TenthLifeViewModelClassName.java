/*
 * Static helper returning a fixed, fully qualified view-model class name string.
 */
package it.galvenex.sl.viewmodels.tenthlife;

public abstract class TenthLifeViewModelClassName {
    public static String getClassName() {
        return "it.galvenex.sl.viewmodels.tenthlife.TenthLifeViewModel";
    }
}
