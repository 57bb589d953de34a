/*
 * Holds one saved search record, with an ID, a name and a pinyin name, and gives it value equality
 * so records can be compared or deduplicated.
 */
package com.lorronia.fangfaner.newhouse.entity

import com.google.gson.annotations.SerializedName

class NewHouseSearchRecordBean(){
    @SerializedName("ID")
    var id: Int = 0
    @SerializedName("Name")
    var name: String = ""
    @SerializedName("NamePY")
    var namePY: String = ""


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        other as NewHouseSearchRecordBean
        if (id != other.id) return false
        if (name != other.name) return false
        if (namePY != other.namePY) return false
        return true
    }

    /**
     * Folds the same three fields that equals compares, using a multiplier of 31, so equal records
     * always give equal hashes.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + name.hashCode()
        result = 31 * result + namePY.hashCode()
        return result
    }
}
