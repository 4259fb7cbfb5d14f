// Stand-in for com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions of the Mapbox annotation plugin
// (mapbox-android-plugin-annotation-v9), which needs the Maps SDK's native code; see maps/MapView.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class SymbolOptions {

    LatLng latLng;
    String iconImage;
    Float iconSize = 1f;
    String textColor = "#000";
    Float textSize = 16f;
    String textAnchor = "center";
    boolean draggable;

    public SymbolOptions withLatLng(LatLng latLng) {
        this.latLng = latLng;
        return this;
    }

    /** Name of a style image. */
    public SymbolOptions withIconImage(String iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    public SymbolOptions withIconSize(Float iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /** A CSS colour such as "#fff" or "#1a2b3c". */
    public SymbolOptions withTextColor(String textColor) {
        this.textColor = textColor;
        return this;
    }

    /** Text size in dp. */
    public SymbolOptions withTextSize(Float textSize) {
        this.textSize = textSize;
        return this;
    }

    /** Which part of the label sits on the point: "center", "top", "bottom", "left" or "right". */
    public SymbolOptions withTextAnchor(String textAnchor) {
        this.textAnchor = textAnchor;
        return this;
    }

    public SymbolOptions withDraggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }
}
