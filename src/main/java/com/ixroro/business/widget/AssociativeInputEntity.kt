/*
 * Declares one method through which an item supplies the text to display.
 */
package com.ixroro.business.widget

interface AssociativeInputEntity {
    fun getShowText(): String
}
