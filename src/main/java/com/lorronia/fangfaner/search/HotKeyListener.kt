/*
 * Callback that receives the hot-keyword data once it has been loaded.
 */
package com.lorronia.fangfaner.search

import com.lorronia.fangfaner.entity.SelectHotKeyWordsBean

interface HotKeyListener {
    fun onHotKeyWordsLoaded(hotKeyWordsBean : SelectHotKeyWordsBean)
}
