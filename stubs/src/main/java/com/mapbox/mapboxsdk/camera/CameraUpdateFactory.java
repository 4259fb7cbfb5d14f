// Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdateFactory of the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk:mapbox-android-sdk 9.x), whose map drawing needs native code that can't run here; the plain stand-in keeps the map's state in Java and draws it without tiles (see maps/MapView).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return map -> position;
    }

    /** Centres the bounds and zooms so that they fill the view less padding (pixels) on each side. */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return map -> map.getProjection().cameraForBounds(bounds, padding);
    }
}
