/*
 * Contract for a selectable radio item: selection state, key and display value.
 */
package com.ixroro.business.widget

interface RadioGroupSet {
    fun getSelected(): Boolean
    fun setSelected(isSelected: Boolean)

    fun getButtonValue(): String
    fun getButtonKey(): String
}
