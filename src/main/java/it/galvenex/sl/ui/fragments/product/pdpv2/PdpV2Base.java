/*
 * Empty abstract class with no members and no behavior of its own.
 */
package it.galvenex.sl.ui.fragments.product.pdpv2;

public abstract class PdpV2Base {
}
