/*
 * Closes the download progress dialog that UpdateButtonListener stored on the activity; the
 * continue and cancel buttons both use it.
 */
package com.lorronia.fangfaner;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final UpdateButtonListener updateListener;

    CancelClickListener(UpdateButtonListener listener) {
        this.updateListener = listener;
    }

    @Override
    public void onClick(View v) {
        updateListener.mainActivity.forceUpdateDialog.dismiss();
    }
}
