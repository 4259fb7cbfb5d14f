package it.galvenex.sl.ui.fragments.catalogue.plp;

/**
 * Product List Page (PLP) base type.
 */
public abstract class PlpBase {
}
