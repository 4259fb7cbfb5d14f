// Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdate of the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk:mapbox-android-sdk 9.x), whose map drawing needs native code that can't run here; the plain stand-in keeps the map's state in Java and draws it without tiles (see maps/MapView).
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.maps.MapboxMap;

public interface CameraUpdate {
    /** Where the camera of this map goes. */
    CameraPosition getCameraPosition(MapboxMap mapboxMap);
}
