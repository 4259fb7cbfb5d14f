/*
 * Abstract base holding an owning LocalizationHost and an optional ViewGroup container that starts
 * null; subclasses define isReady and release.
 */
package com.sydalio.android;

import android.view.ViewGroup;

public abstract class ViewLocalizer {
    public ViewGroup container = null;
    public LocalizationHost owner;

    public ViewLocalizer(LocalizationHost owner) {
        this.owner = owner;
    }

    public abstract boolean isReady();

    public boolean hasContainer() {
        return this.container != null;
    }

    public abstract void release();
}
