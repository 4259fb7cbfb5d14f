// Stand-in for com.mapbox.mapboxsdk.plugins.annotation.Symbol of the Mapbox annotation plugin
// (mapbox-android-plugin-annotation-v9), which needs the Maps SDK's native code; see maps/MapView.
// A marker (icon and label) that a SymbolManager draws on the map.
package com.mapbox.mapboxsdk.plugins.annotation;

import com.google.gson.JsonElement;

public class Symbol {

    final SymbolOptions options;
    private String textField;
    private JsonElement data;

    Symbol(SymbolOptions options) {
        this.options = options;
    }

    public String getTextField() {
        return textField;
    }

    /** The label; shown once the manager is updated. */
    public void setTextField(String textField) {
        this.textField = textField;
    }

    /** App data kept with the symbol. */
    public JsonElement getData() {
        return data;
    }

    public void setData(JsonElement data) {
        this.data = data;
    }
}
