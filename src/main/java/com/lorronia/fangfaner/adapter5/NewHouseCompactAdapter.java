/*
 * Builds a NewHouseAdapter with useAreaOnly set to true.
 */
package com.lorronia.fangfaner.adapter5;

public class NewHouseCompactAdapter extends NewHouseAdapter {
    public NewHouseCompactAdapter(boolean useAreaOnly) {
        super(true);
    }
}
