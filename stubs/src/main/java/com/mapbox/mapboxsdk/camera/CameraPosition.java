// Stand-in for com.mapbox.mapboxsdk.camera.CameraPosition of the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk:mapbox-android-sdk 9.x), whose map drawing needs native code that can't run here; the plain stand-in keeps the map's state in Java and draws it without tiles (see maps/MapView).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class CameraPosition {

    /** The point at the centre of the view. */
    public final LatLng target;
    /** 0 shows the whole world in 512 dp; each step doubles the scale. */
    public final double zoom;

    public CameraPosition(LatLng target, double zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {
        private LatLng target = new LatLng(0, 0);
        private double zoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(double zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom);
        }
    }
}
