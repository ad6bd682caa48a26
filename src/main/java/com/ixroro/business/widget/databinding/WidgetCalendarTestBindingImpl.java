/*
 * Concrete binding for the test layout, which has no variables to bind. mapBindings fills a
 * three-slot array from the id table, and the constructor passes the calendar view and toolbar up.
 * invalidateAll then sets the only dirty bit so a rebind is requested, and executeBindings just
 * clears that bit.
 */
package com.ixroro.business.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.customtoolbar.CustomToolBar;
import com.ixroro.business.widget.R;
import com.ixroro.business.widget.calendar.CalendarStickyView;

public class WidgetCalendarTestBindingImpl extends WidgetCalendarTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 hold the toolbar and the calendar view; slot 0 is the root LinearLayout,
        // which the 3 passed to mapBindings also counts.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.calendar_view, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public WidgetCalendarTestBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WidgetCalendarTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CalendarStickyView) bindings[2]
            , (CustomToolBar) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // This clears the tag mapBindings relied on, and setRootTag then records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag is reset to 0x1 rather than OR-ed in, since a single flag covers
                // everything.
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
            // Reports success for every id and keeps nothing.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so running the bindings only clears the pending state
            // that hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
    /**
     * The initial all-ones value is overwritten by invalidateAll at the end of construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
