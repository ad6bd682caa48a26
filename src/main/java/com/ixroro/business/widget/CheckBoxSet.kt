/*
 * Declares the check state, key, value and enable operations that a check box item provides.
 */
package com.ixroro.business.widget

interface CheckBoxSet {

    fun getCheck():Boolean
    fun getBoxKey():String
    fun getBoxValue():String
    fun setEnable(enable: Boolean)
    fun setCheck(check: Boolean)

}
