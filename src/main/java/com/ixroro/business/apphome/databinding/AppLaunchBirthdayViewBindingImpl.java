/*
 * Implements the birthday view binding, which turns a LaunchInfo into the text of three views.
 * Setting the variable through setLaunchInfo or setVariable stores it, sets dirty bit 0x1 and asks
 * for a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags
 * under the lock. If either bit was set, it reads the content, title and inscriber from the
 * current LaunchInfo and writes them to the text views.
 */
package com.ixroro.business.apphome.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.apphome.R;

import binding.BR;

public class AppLaunchBirthdayViewBindingImpl extends AppLaunchBirthdayViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the animation view needs an entry here; the three text views, which carry
        // expressions, are placed in slots 1 to 3 by mapBindings without one, and slot 4 fits the
        // size 5 passed to it.
        sViewsWithIds.put(R.id.animation_view, 4);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    public AppLaunchBirthdayViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public AppLaunchBirthdayViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.contentText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inscriberText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh; because executeBindings tests the mask 0x3,
                // the first bind writes all three texts even when no LaunchInfo was set, and then
                // sets them to null.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false and leaves the binding unchanged; a value of the wrong type
        // for this id fails the cast.
        if (BR.launchInfo == variableId) {
            setLaunchInfo((com.ixroro.business.launch.model.LaunchInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLaunchInfo(@Nullable com.ixroro.business.launch.model.LaunchInfo LaunchInfo) {
        this.mLaunchInfo = LaunchInfo;
        synchronized(this) {
            // ORs in rather than replacing, so a pending full refresh from bit 0x2 is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.launchInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a set made while the rest of this
            // method runs raises a fresh flag and another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            java.lang.String launchInfoBindContent = null;
            java.lang.String launchInfoTitle = null;
            java.lang.String launchInfoInscriber = null;
            com.ixroro.business.launch.model.LaunchInfo launchInfo = mLaunchInfo;

            if ((dirtyFlags & 0x3L) != 0) {



                    if (launchInfo != null) {
                        // read launchInfo.bindContent()
                        launchInfoBindContent = launchInfo.bindContent();
                        // read launchInfo.title
                        launchInfoTitle = launchInfo.title;
                        // read launchInfo.inscriber
                        launchInfoInscriber = launchInfo.inscriber;
                    }
            }
        // Example: after setLaunchInfo alone the flags are 0x1, and 0x1 & 0x3 is 1, so all three
        // texts update, becoming null if the LaunchInfo is null; with no flag set the views are
        // left alone.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, launchInfoBindContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inscriberText, launchInfoInscriber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, launchInfoTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): launchInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
