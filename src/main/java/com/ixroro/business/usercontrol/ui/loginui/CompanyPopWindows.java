/*
 * Builds a drop-down popup that lists SpinnerModel entries under an anchor view. The constructor
 * stores the context and items and calls initRecycler. initRecycler inflates the content, caps the
 * list at 160dp, fills the adapter and then calls initPopWindow for size and touch settings.
 * Tapping a row writes that row's source tag and ssr system into CoreUser, hands the model to the
 * listener and dismisses the popup. The context must be an Activity, because the window-alpha
 * calls cast it. A listener must be set before any row is tapped, because onItemClick calls it
 * without a null check.
 */
package com.ixroro.business.usercontrol.ui.loginui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ixroro.business.core.R;
import com.ixroro.business.usercontrol.model.CoreUser;
import com.ixroro.business.usercontrol.model.SpinnerModel;
import com.ixroro.business.widget.adapterhelper.BaseQuickAdapter;
import com.ixroro.business.widget.adapterhelper.viewholder.BaseViewHolder;

import app.core.DensityUtil;

import java.util.List;

public class CompanyPopWindows extends PopupWindow {
    public OnSpinnerSelectListener spinnerListener;
    public MaxLimitRecyclerView recyclerView;
    public Context context;
    public LoginSpinnerAdapter spinnerAdapter;
    public List<SpinnerModel> items;

    public CompanyPopWindows(final Context context, List<SpinnerModel> items) {
        super(context);
        this.context = context;
        this.items = items;
        initRecycler();
    }

    /**
     * 初始化列表
     */
    public final void initRecycler() {
        LayoutInflater lay = LayoutInflater.from(context);
        View view = lay.inflate(R.layout.core_company_pop_window, null);
        recyclerView = view.findViewById(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The cap is applied in code, so it replaces any limit_maxHeight from the layout; lists
        // taller than 160dp scroll inside the popup.
        recyclerView.setMaxHeight(DensityUtil.dp2px(context, 160f));
        spinnerAdapter = new LoginSpinnerAdapter();
        recyclerView.setAdapter(spinnerAdapter);
        // The caller's list is handed to the adapter as given, and row positions index into it in
        // onItemClick.
        spinnerAdapter.setNewInstance(items);
        spinnerAdapter.setOnItemClickListener(this::onItemClick);
        this.setContentView(view);
        initPopWindow();
        // This runs after initPopWindow, which sets focusable to true, so the popup ends up not
        // focusable.
        setFocusable(false);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        SpinnerModel model = (SpinnerModel) adapter.getData().get(position);
        // CoreUser is updated before the listener runs, so the listener already sees the new
        // source and ssr system.
        CoreUser.Companion.setSource(model.source_tag);
        CoreUser.Companion.setSsrSystem(model.ssr_system);
        spinnerListener.onSelected(model);
        dismiss();
    }

    /**
     * 基础设置
     */
    public final void initPopWindow() {
        context.getResources().getDisplayMetrics();
        // The width is the screen width less 84dp, and the height follows the content up to the
        // recycler's cap.
        setWidth(DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 84f));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);//设置点击窗口外边窗口消失
        update();
        // Colour value 0 is fully transparent, so only the inflated layout is visible.
        ColorDrawable dw = new ColorDrawable(0);
        setBackgroundDrawable(dw);
        // The alpha is 1 both when the popup is set up and when it is dismissed, so the activity
        // window stays fully opaque.
        setWindowAlpha((Activity) context, 1f);
        setOnDismissListener(new OnDismissListener() {
            @Override public void onDismiss() {
                setWindowAlpha((Activity) context, 1f);
            }
        });
    }

    /**
     * 设置监听
     *
     * @param listener 选择监听
     */
    public void setOnSpinnerSelectListener(OnSpinnerSelectListener listener) {
        spinnerListener = listener;
    }

    public void show(View view) {
        // The x offset goes through dp2px, but the y offset of 10 is passed as raw pixels.
        showAsDropDown(view, DensityUtil.dp2px(context, 0f), 10);
    }

    public interface OnSpinnerSelectListener {
        void onSelected(SpinnerModel model);
    }

    public void setWindowAlpha(Activity context, float bgAlpha) {
        // lp.alpha sets the opacity of the whole activity window, and FLAG_DIM_BEHIND is added
        // again on every call.
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * 标签适配器
     */
    public class LoginSpinnerAdapter extends BaseQuickAdapter<SpinnerModel, BaseViewHolder> {

        public LoginSpinnerAdapter() {
            super(R.layout.simple_spinner_item);
        }

        @Override
        public void convert(BaseViewHolder holder, SpinnerModel item) {
            // Each row shows only the tag name; the source and ssr system are read from the model
            // when the row is tapped.
            holder.setText(R.id.name, item.tag_name);
        }
    }
}
