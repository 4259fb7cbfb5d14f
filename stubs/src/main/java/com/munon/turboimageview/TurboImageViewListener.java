// Stand-in for com.munon.turboimageview.TurboImageViewListener of the TurboImageView library
// (com.munon:turboimageview), which Maven Central does not serve: what a TurboImageView reports.
package com.munon.turboimageview;

public interface TurboImageViewListener {

    /** The user touched the canvas where no object lies. */
    void onCanvasTouched();

    /** The user let go of the object they were moving. */
    void onImageObjectDropped();
}
