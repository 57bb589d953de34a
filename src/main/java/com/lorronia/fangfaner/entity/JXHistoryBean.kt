/*
 * Holds a single nullable premise name, which stays null until assigned.
 */
package com.lorronia.fangfaner.entity

class JXHistoryBean {
    var premiseName:String? = null
}
