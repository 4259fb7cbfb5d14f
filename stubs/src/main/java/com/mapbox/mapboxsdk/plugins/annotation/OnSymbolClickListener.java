// Stand-in for com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener of the Mapbox annotation
// plugin (mapbox-android-plugin-annotation-v9), which needs the Maps SDK's native code; see maps/MapView.
package com.mapbox.mapboxsdk.plugins.annotation;

public interface OnSymbolClickListener {
    /** Returns true when the click was handled, so no further listener gets it. */
    boolean onAnnotationClick(Symbol symbol);
}
