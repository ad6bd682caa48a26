/*
 * Binding adapter mapping the el_expanded layout attribute onto an ExpandableLayout, expanding
 * when true and collapsing when false.
 */
package com.ixroro.business.widget.set;

import androidx.databinding.BindingAdapter;

import net.cachapa.expandablelayout.ExpandableLayout;

public class HXELayoutHandle {

    @BindingAdapter("el_expanded")
    public static void setHXELayoutExpanded(ExpandableLayout view, boolean expanded) {
        if (expanded) {
            view.expand();
        } else {
            view.collapse();
        }
    }
}
