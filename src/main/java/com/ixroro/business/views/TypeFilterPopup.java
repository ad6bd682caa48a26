/*
 * Shows a narrow drop-down with a radio group for choosing the filter "sale", "used" or "all", and
 * reports the choice through TypeFilterListener. The constructor inflates the layout, preselects
 * the button for the given type, attaches the change listener and sets up the window. showBelow
 * then displays the popup under an anchor view. Choosing a different option calls the listener and
 * closes the popup.
 */
package com.ixroro.business.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;

import com.ixroro.business.apphome.R;

import app.core.DensityUtil;

public class TypeFilterPopup extends PopupWindow{

    public Context context;
    public RadioGroup typeGroup;
    public String type;
    public TypeFilterListener listener;
    public LinearLayout bgLayout;

    public TypeFilterPopup(Context context,String type, TypeFilterListener listener) {
        super(context);
        this.context = context;
        this.type =type;
        this.listener = listener;
        initView();
    }

    /**
     * Sets the activity window's alpha and adds FLAG_DIM_BEHIND. Both calls in this class pass
     * 1.0, so the activity stays fully opaque.
     */
    public void setActivityAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);//后面视图变暗
        activity.getWindow().setAttributes(params);
    }

    public final void initPopup() {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width is fixed at 72 dp, and height follows the content.
        setWidth(DensityUtil.dp2px(context, 72.0f));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Being focusable and outside-touchable lets a tap outside the popup dismiss it.
        this.setOutsideTouchable(true);
        update();
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        // The context must be an Activity for this cast to succeed.
        setActivityAlpha((Activity) context, 1.0f);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setActivityAlpha((Activity) context, 1.0f);
            }
        });

    }

    public final void initView(){
        View view = LayoutInflater.from(context).inflate(R.layout.app_confirm_pop_windows, null);
        typeGroup = (RadioGroup) view.findViewById(R.id.group);
        bgLayout = (LinearLayout) view.findViewById(R.id.fl_bg);
        // Any type other than "sale" or "used", including null, preselects "all".
        if ("sale".equals(type)){
            typeGroup.check(R.id.sale);
        }else if ("used".equals(type)){
            typeGroup.check(R.id.used);

        }else {
            typeGroup.check(R.id.all);
        }
        // The listener is attached after the preselection, so that first check does not call
        // onTypeSelected. Tapping the button that is already checked changes nothing, so no
        // callback fires and the popup stays open.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.sale) {
                    listener.onTypeSelected("sale");
                } else if (checkedId == R.id.used) {
                    listener.onTypeSelected("used");
                } else
                    listener.onTypeSelected("all");
                TypeFilterPopup.this.dismiss();
            }
        });
        setContentView(view);
        initPopup();

    }
    public void showBelow(View view){
        // Shown 10 px below the bottom-left corner of the anchor.
        this.showAsDropDown(view,0,10);
    }

    public interface TypeFilterListener{
        void onTypeSelected(String type);
    }
}
