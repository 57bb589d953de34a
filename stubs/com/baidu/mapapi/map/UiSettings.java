// Stand-in for the Baidu map SDK's UiSettings: which map controls and gestures are on.
package com.baidu.mapapi.map;

public class UiSettings {

    private boolean compassEnabled = true;
    private boolean overlookingGesturesEnabled = true;

    UiSettings() {
    }

    public boolean isCompassEnabled() {
        return compassEnabled;
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
    }

    public boolean isOverlookingGesturesEnabled() {
        return overlookingGesturesEnabled;
    }

    public void setOverlookingGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }

    /** Turns every gesture on or off (the stand-in map has only the overlooking one). */
    public void setAllGesturesEnabled(boolean enabled) {
        overlookingGesturesEnabled = enabled;
    }
}
