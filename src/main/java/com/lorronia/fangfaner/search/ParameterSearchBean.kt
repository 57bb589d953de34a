/*
 * Mutable pair holding a search parameter id and its parent id, both defaulting to 0.
 */
package com.lorronia.fangfaner.search

data class ParameterSearchBean(var paramID : Int = 0,var parentID:Int = 0) {
    override fun toString(): String {
        return "ParameterSearchBean(paramID=$paramID, parentID=$parentID)"
    }

}
