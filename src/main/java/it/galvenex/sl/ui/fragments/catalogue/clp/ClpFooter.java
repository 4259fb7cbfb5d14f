package it.galvenex.sl.ui.fragments.catalogue.clp;

/** Footer marker. */
public abstract class ClpFooter {
    }
