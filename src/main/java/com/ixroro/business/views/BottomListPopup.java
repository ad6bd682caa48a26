/*
 * Shows a list of strings in a full-screen popup that slides up from the bottom of an activity,
 * with a title row and a cancel button. The constructor inflates the layout, then initWindow sets
 * up the window and outside-tap dismissal, and initViews wires the cancel button. setData builds
 * the inner BottomListAdapter, whose rows read the shared itemColors map and selectedItem field
 * when they are bound. show() displays the popup and dims the activity by lowering its window
 * alpha, and the dismiss listener sets alpha back to 1 through the same params object that show()
 * stored.
 */
package com.ixroro.business.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.base.adapter.BaseAdapter;
import com.ixroro.business.base.adapter.BaseViewHolder;
import com.ixroro.business.core.R;
import com.ixroro.business.core.databinding.CoreFreeCallItemBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BottomListPopup extends PopupWindow implements View.OnClickListener {
    public Activity activity;
    public View rootView;
    public RecyclerView recyclerView;
    public String selectedItem;
    public BottomListAdapter adapter;
    public RelativeLayout contentLayout;
    public CancelListener cancelListener;
    /**
     * Window alpha given to the activity while the popup is visible. It is read only inside
     * show(), so setDimAmount must be called before show to take effect.
     */
    public float dimAmount = 0.6f;
    /**
     * Per-row text colours keyed by adapter position; putItemColor fills it and bindData reads it.
     */
    public Map<Integer, Integer> itemColors = new HashMap<>();
    public ItemClickListener itemClickListener;
    public boolean touchDismissEnabled=true;
    public boolean cancelable = true;

    public BottomListPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent; the setWidth and setHeight calls in initWindow make the window
        // fill the screen.
        rootView = inflater.inflate(R.layout.core_bottom_popuwindow, null);
        initWindow();
        initViews();
    }

    public final void initViews() {
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.main);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // When a CancelListener is set it replaces the default dismiss, so the listener has to
        // close the popup itself.
        rootView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cancelListener != null) cancelListener.onCancel();
                else dismiss();
            }
        });
    }

    public WindowManager.LayoutParams windowParams;

    public final void initWindow() {
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // windowParams is assigned in show(), which runs before the popup can be
                // dismissed; alpha 1 removes the dim applied there.
                windowParams.alpha = 1f;
                activity.getWindow().setAttributes(windowParams);
            }
        });
        setContentView(rootView);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimSlideFromBottom);
        // A transparent background drawable lets the dimmed activity show through the full-screen
        // window around the panel.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (touchDismissEnabled) {
                    int y = (int) event.getY();
                    int x = (int) event.getX();
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // A press counts as an outside tap only when its y lies above the top edge
                        // of the content panel; presses on the panel never dismiss here.
                        if (y < rootView.findViewById(R.id.main).getTop()) {
                            BottomListPopup.this.dismiss();
                        }
                    }

                }
                // Returning true consumes every touch on the root view, including taps above the
                // panel while touchDismissEnabled is false.
                return true;
            }
        });
    }

    /**
     * Each call makes a new adapter and layout manager. Call it before show(), because show only
     * refreshes the adapter when one exists.
     */
    public void setData(List<String> data) {
        adapter = new BottomListAdapter(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setData(data);
    }

    public void show(String selectedItem) {
        // contentLayout supplies the window token; with Gravity.BOTTOM and zero offsets, the
        // match-parent window covers the screen from the bottom.
        super.showAtLocation(contentLayout, Gravity.BOTTOM, 0,0);
        windowParams = activity.getWindow().getAttributes();
        windowParams.alpha                  = dimAmount;
        activity.getWindow().setAttributes(windowParams);

        // A null or empty argument leaves the previous selectedItem in place, so showPopup() does
        // not clear an earlier highlight.
        if (!TextUtils.isEmpty(selectedItem)) {
            this.selectedItem = selectedItem;
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    public void showPopup() {
        show("");
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public void hideTitle() {
        rootView.findViewById(R.id.title_lay).setVisibility(View.GONE);
    }

    public void setCancelText(String text) {
        ((TextView) rootView.findViewById(R.id.tvCancel)).setText(text);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 底部列表适配器
     */
    public class BottomListAdapter extends BaseAdapter<String, CoreFreeCallItemBinding> {


        public BottomListAdapter(Context context) {
            super(context);
        }

        @Override
        public int inflateLayout(int viewType) {
            return R.layout.core_free_call_item;
        }

        @Override
        public void onViewHolderCreate(final BaseViewHolder<CoreFreeCallItemBinding> holder) {
            holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item and the holder's position are read at click time, so they reflect
                    // whatever the row is bound to when it is tapped.
                    if (itemClickListener != null)
                        itemClickListener.onItemClick(getItem(holder), holder.getItemPosition());
                }
            });
        }

        @Override
        public void bindData(CoreFreeCallItemBinding binding, int position, String item) {
            binding.textView.setText(item);
            int color=0;
            try {
                // For a position with no entry, get returns null and unboxing it throws. The empty
                // catch then leaves color at 0.
                color = itemColors.get(position);
            } catch (Exception e) {
            }


            // Zero means no custom colour, so the fixed #333333 default is used; a stored colour
            // value of exactly 0 is therefore never applied.
            binding.textView.setTextColor(color==0? Color.parseColor("#333333") :color);

            // The selected row overrides any custom colour. For example, with selectedItem "B" and
            // data [A, B, C], row 1 takes widget_font_color_def.
            if (!TextUtils.isEmpty(selectedItem))
                if (item.equals(selectedItem))
                    binding.textView.setTextColor(context.getResources().getColor(R.color.widget_font_color_def));
        }
    }


    public void setTitle(String text) {
        ((TextView) rootView.findViewById(R.id.title)).setText(text);
    }


    public interface CancelListener {
        void onCancel();
    }

    public void setCancelable(boolean enable){
        this.cancelable = enable;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(String item, int position);
    }

    /**
     * Colours are read only when a row is bound, so an entry added while rows are on screen
     * appears after those rows are rebound.
     */
    public void putItemColor(int pos, @ColorInt int color) {
        itemColors.put(pos, color);
    }
    public void setItemStyle(int pos, @IdRes int style) {
    }


    /**
     * This only affects taps above the panel; the cancel button keeps working when it is disabled.
     */
    public void setTouchDismissEnabled(boolean touchDismissEnabled) {
        this.touchDismissEnabled = touchDismissEnabled;
    }
}
