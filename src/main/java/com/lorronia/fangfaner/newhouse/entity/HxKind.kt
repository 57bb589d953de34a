package com.lorronia.fangfaner.newhouse.entity

import java.io.Serializable

/**
 * Every field has a default, so a no-argument constructor exists too.
 */
data class HxKind(
        var HxId: Int = 0,
        var HxName: String = "",
        var Num: Int = 0
) : Serializable
