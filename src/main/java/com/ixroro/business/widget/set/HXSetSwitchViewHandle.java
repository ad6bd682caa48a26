/*
 * Two-way data-binding adapters for the switch_is_on attribute of HxSetSwitchView. Binding writes
 * the value through setOn. The switch_state_change adapter installs a view listener that tells
 * binding to read the value back through isOn whenever the switch toggles.
 */
package com.ixroro.business.widget.set;

import androidx.databinding.BindingAdapter;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

public class HXSetSwitchViewHandle {


    @BindingAdapter("switch_is_on")
    public static void setHXSwitchChecked(HxSetSwitchView hxSetSwitchView, boolean on) {
        hxSetSwitchView.setOn(on);
    }

    @InverseBindingAdapter(attribute = "switch_is_on", event = "switch_state_change")
    public static boolean getHXSwitchChecked(HxSetSwitchView hxSetSwitchView) {
        return hxSetSwitchView.isOn();
    }

    @BindingAdapter(value = "switch_state_change", requireAll = false)
    public static void setOnSwitchStateChangeListener(HxSetSwitchView hxSetSwitchView, final InverseBindingListener listener) {
        // Takes the view's single listener slot, replacing any listener set earlier through
        // setListener.
        hxSetSwitchView.setListener(new HxSetSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChange(boolean isOn) {
                listener.onChange();
            }
        });
    }


}
