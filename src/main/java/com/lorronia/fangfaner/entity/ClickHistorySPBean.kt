/*
 * Mutable record of one click-history entry: info ID, info type and creation date.
 */
package com.lorronia.fangfaner.entity

class ClickHistorySPBean {
    var InfoID = 0
    var InfoType = 0
    var CreateDate = ""
}
