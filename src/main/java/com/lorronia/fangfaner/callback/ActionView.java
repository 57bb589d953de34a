/*
 * Callback through which a view is told an action has completed.
 */
package com.lorronia.fangfaner.callback;

public interface ActionView {
    void onActionDone();
}
