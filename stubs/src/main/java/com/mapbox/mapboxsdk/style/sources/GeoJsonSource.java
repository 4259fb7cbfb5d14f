// Stand-in for com.mapbox.mapboxsdk.style.sources.GeoJsonSource of the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk:mapbox-android-sdk 9.x), whose map drawing needs native code that can't run here; the plain stand-in keeps the map's state in Java and draws it without tiles (see maps/MapView).
// Holds GeoJSON features (com.mapbox.geojson, from the served mapbox-java jars).
package com.mapbox.mapboxsdk.style.sources;

import com.mapbox.geojson.Feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoJsonSource extends Source {

    private final List<Feature> features = new ArrayList<>();

    public GeoJsonSource(String id) {
        super(id);
    }

    public GeoJsonSource(String id, Feature feature) {
        super(id);
        features.add(feature);
    }

    /** Used by MapView to draw the layers over this source. */
    public List<Feature> getFeatures() {
        return Collections.unmodifiableList(features);
    }
}
