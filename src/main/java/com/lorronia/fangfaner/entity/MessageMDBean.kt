/*
 * Holds one message ID string, which is empty by default.
 */
package com.lorronia.fangfaner.entity

data class MessageMDBean(
        var messageID: String = "",
)
