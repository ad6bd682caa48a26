/*
 * Concrete binding for the audio player layout. Its static table assigns each child id a slot, and
 * mapBindings fills a seven-entry array from the view tree. The private constructor casts those
 * slots into the superclass fields. No variables or observable fields are bound, so the dirty-flag
 * cycle is trivial: invalidateAll sets a flag and schedules a rebind, and executeBindings just
 * clears it.
 */
package com.ixroro.business.widget.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixroro.business.widget.R;

public class WidgetItemAudioPlayerViewBindingImpl extends WidgetItemAudioPlayerViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps child ids to slots 1 to 6; slot 0 is kept for the LinearLayout, which is why
        // mapBindings below is asked for 7 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.functionBtn, 1);
        sViewsWithIds.put(R.id.seekBar, 2);
        sViewsWithIds.put(R.id.now_time, 3);
        sViewsWithIds.put(R.id.divide, 4);
        sViewsWithIds.put(R.id.total_time, 5);
        sViewsWithIds.put(R.id.subBtn, 6);
    }
    @NonNull
    private final android.widget.LinearLayout boundView0;

    public WidgetItemAudioPlayerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WidgetItemAudioPlayerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order divide, functionBtn, nowTime, seekBar, subBtn,
        // totalTime, so slots are read as 4,1,3,2,6,5. For example, R.id.seekBar maps to 2 and
        // bindings[2] becomes seekBar. The 0 declares no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.SeekBar) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.boundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the LinearLayout's tag once it has been captured in boundView0.
        this.boundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the whole layout dirty; requestRebind asks ViewDataBinding to
                // schedule executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts any variable id and reports it as handled without storing anything, since
            // the layout declares no variables.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so executing only resets the flags, and hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it to 0x1 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
