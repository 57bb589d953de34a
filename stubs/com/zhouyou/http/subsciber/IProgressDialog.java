// Stand-in for the RxEasyHttp library's IProgressDialog (com.zhouyou.http), written from the app's callers.
package com.zhouyou.http.subsciber;

import android.app.Dialog;

/**
 * Supplies the dialog that ProgressDialogCallBack shows while a request runs.
 */
public interface IProgressDialog {
    Dialog getDialog();
}
