/*
 * Lets a caller switch a view to a numeric status, empty or content.
 */
package com.lorronia.fangfaner.callback;

public interface LoadStateView {
    void showStatus(int status);

    void showEmpty();

    void showContent();
}
