/*
 * Concrete binding for the sticky-view layout, which has no variables or expressions. A static
 * table maps six view ids to slots in a bindings array, and the constructor lets mapBindings fill
 * that array. The constructor then passes the typed views up and marks itself dirty, so one rebind
 * is scheduled; executeBindings only clears that flag.
 */
package com.ixroro.business.widget.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixroro.widget.GridViewNoSlide;
import com.ixroro.business.widget.R;
import com.ixroro.business.widget.calendar.CalendarViewPager;
import com.ixroro.business.widget.calendar.layout.CalendarStickyNavLayout;

public class WidgetCalendarStickyViewBindingImpl extends WidgetCalendarStickyViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers index the array that mapBindings returns; slot 0 holds the root, which has
        // no entry in this table.
        sViewsWithIds.put(R.id.sticky_layout, 1);
        sViewsWithIds.put(R.id.calendar_viewpager, 2);
        sViewsWithIds.put(R.id.sticky_tab, 3);
        sViewsWithIds.put(R.id.id_stickynavlayout_viewpager, 4);
        sViewsWithIds.put(R.id.calendar_week, 5);
        sViewsWithIds.put(R.id.week_viewpager, 6);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public WidgetCalendarStickyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: the root plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WidgetCalendarStickyViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor; for example, slot 2 is
        // calendarViewpager and slot 6 is weekViewpager, even though both are CalendarViewPager.
        super(bindingComponent, root, 0
            , (CalendarViewPager) bindings[2]
            , (GridViewNoSlide) bindings[5]
            , (ViewPager) bindings[4]
            , (CalendarStickyNavLayout) bindings[1]
            , (FrameLayout) bindings[3]
            , (CalendarViewPager) bindings[6]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it, and setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses; any non-zero value makes
                // hasPendingBindings report true until executeBindings runs.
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
            // Returns true for every id without storing the value, since this binding has no
            // variables.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to evaluate, so running the bindings only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    /**
     * This field starts as all ones until the invalidateAll call at the end of the constructor
     * replaces it with 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
