/*
 * Activity base class shown as a dialog. onCreate sets the shared base_dialog layout, inflates the
 * subclass layout into contentLayout and binds it with data binding, then passes the root to init.
 * Subclasses supply the layout id, init and the cancel and OK handlers that onClickCancel and
 * onClickOk forward to, and finish plays the top transition.
 */
package com.ixroro.business.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixroro.business.base.HXBaseActivity;
import com.ixroro.business.core.R;

/**
 * 基础dialog
 */

public abstract class BaseDialog<T extends ViewDataBinding> extends HXBaseActivity {
    public T binding;
    public View rootView;

    public abstract void init(final View rootView);

    public abstract int getLayoutId();

    public void onClickCancel(View view) {
        clickCancel(view);
    }

    public abstract void clickCancel(View view);

    public void onClickOk(View view) {
        clickOk(view);
    }

    public abstract void clickOk(View view);

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.top_enter, R.anim.top_exit);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_dialog);
        rootView = findViewById(R.id.root);
        LinearLayout layout = (LinearLayout) rootView.findViewById(R.id.contentLayout);
        View view = LayoutInflater.from(mContext).inflate(getLayoutId(), null);
        // bind returns a binding only for a data-binding layout; it is stored before init runs, so
        // init can use it.
        binding = DataBindingUtil.bind(view);
        layout.addView(view);
        init(rootView);
    }
}
