/*
 * Shared, stateless dialog button listener whose onClick ignores both of its arguments.
 */
package com.lorronia.fangfaner.activity.map

import android.content.DialogInterface

/**
 * 点击后不做任何处理的对话框按钮监听
 */
object EmptyDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, p1: Int) {
    }
}
