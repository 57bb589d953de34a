package com.lorronia.fangfaner.newhouse.entity

class NewHouseSearchRecordBean(){
    var ID: Int = 0
    var Name: String = ""
    var NamePY: String = ""


    /**
     * Equal only when ID, Name and NamePY all match; the javaClass check keeps subclass instances
     * unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (javaClass != other.javaClass) return false
        other as NewHouseSearchRecordBean
        if (ID != other.ID) return false
        if (Name != other.Name) return false
        if (NamePY != other.NamePY) return false
        return true
    }
}
