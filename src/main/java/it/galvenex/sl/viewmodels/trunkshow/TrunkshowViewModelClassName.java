/*
 * Static helper returning a fixed, fully qualified view-model class name string.
 */
package it.galvenex.sl.viewmodels.trunkshow;

public abstract class TrunkshowViewModelClassName {
    public static String getClassName() {
        return "it.galvenex.sl.viewmodels.trunkshow.TrunkshowViewModel";
    }
}
