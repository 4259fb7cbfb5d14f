// Stand-in for com.mapbox.mapboxsdk.maps.UiSettings of the Mapbox Maps SDK for Android (com.mapbox.mapboxsdk:mapbox-android-sdk 9.x), whose map drawing needs native code that can't run here; the plain stand-in keeps the map's state in Java and draws it without tiles (see maps/MapView).
package com.mapbox.mapboxsdk.maps;

public class UiSettings {

    private final MapView view;
    private boolean attributionEnabled = true;
    private boolean logoEnabled = true;

    UiSettings(MapView view) {
        this.view = view;
    }

    /** Whether the map shows its "© Mapbox © OpenStreetMap" attribution. */
    public boolean isAttributionEnabled() {
        return attributionEnabled;
    }

    public void setAttributionEnabled(boolean enabled) {
        attributionEnabled = enabled;
        view.invalidate();
    }

    /** Whether the map shows the "mapbox" logo. */
    public boolean isLogoEnabled() {
        return logoEnabled;
    }

    public void setLogoEnabled(boolean enabled) {
        logoEnabled = enabled;
        view.invalidate();
    }
}
