/*
 * Static helper returning a fixed, fully qualified view-model class name string.
 */
package it.galvenex.sl.viewmodels.tenthlife.faq;

public abstract class TenthLifeFaqViewModelClassName {
    public static String getClassName() {
        return "it.galvenex.sl.viewmodels.tenthlife.faq.TenthLifeFaqViewModel";
    }
}
