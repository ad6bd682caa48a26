/*
 * Builds an error overlay for a group once, on the first global layout after ErrorViewAttacher
 * registers it. It places the overlay at the group's vertical offset inside the Activity's content
 * area. It also holds the arguments of that attach call, which BackClickListener reads when the
 * overlay button is clicked.
 */
package errorview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.ixroro.business.core.R;

public class LayoutAttachListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewGroup group;
    public final String key;
    public final int type;
    public final int imgResId;
    public final String info;
    public final String btnText;
    public final ErrorActionListener listener;

    @Override
    public void onGlobalLayout() {
        // Global layout fires on every layout pass, so removing itself first makes the body run
        // once.
        group.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int[] pointLocation = new int[2];
        group.getLocationInWindow(pointLocation);
        //获得顶级控件的位置
        Activity activity = (Activity) group.getContext();
        View mRootView = ((Activity) group.getContext()).getWindow().getDecorView();
        int[] rootLocation = new int[2];
        mRootView.findViewById(android.R.id.content).getLocationInWindow(rootLocation);
        // This is the group's offset from the content area, e.g. window y 300 minus content y 80
        // gives 220.
        int topPadding = pointLocation[1] - rootLocation[1];
        String btnText = "", info = "";
        int icon = 0;

        com.ixroro.business.views.ErrorOverlay overlay = com.ixroro.business.views.ErrorOverlay.with(activity)
                .topOffset(topPadding)
                .tag(key);
        // Type 1 uses the caller's text and image, defaulting the image when 0; type 2 uses fixed
        // text and image; other types get empty content.
        if (type == 1) {
            info = this.info;
            btnText = this.btnText;
            icon = imgResId == 0 ? R.drawable.widget_no_data : imgResId;
        }

        if (type == 2) {
            info = "网络连接失败，请检查网络后重试";
            btnText = "重新加载";
            icon = R.drawable.widget_no_line;
        }
        overlay.setContent(info, btnText, icon, false);
        // Passing this hands the stored type, button text, group and listener to the click
        // handler.
        overlay.setBtnOnClickListener(new BackClickListener(this));
    }

    public LayoutAttachListener(ViewGroup group, String key, int type, int imgResId, String info, String btnText, ErrorActionListener listener) {
        this.group = group;
        this.key = key;
        this.type = type;
        this.imgResId = imgResId;
        this.info = info;
        this.btnText = btnText;
        this.listener = listener;
    }
}
