package com.sydalio.android;

/**
 * A branch of the translation project, as offered in the draft mode dialog.
 */
public class Branch {
    public final String id;
    public final String name;

    public Branch(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
