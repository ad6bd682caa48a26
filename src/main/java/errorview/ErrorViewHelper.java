/*
 * Shows an ErrorViewLayout as the last child of a ViewGroup for empty-data or network-error
 * states, with fixed defaults for button text, image and network message. Each group gets one
 * view, cached under its context string plus hash code in a weak-reference cache separate from
 * ErrorViewAttacher's, so a later show detaches and reuses it. showEmptyView, showNetError and
 * showErrorForMsg all funnel into showErrorView; removeErrorView detaches the view and can drop
 * the entry.
 */
package errorview;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.collection.LruCache;

import com.ixroro.business.core.R;
import com.ixroro.business.network.httperror.ErrorMsg;
import com.ixroro.business.network.httperror.type.NetError;
import com.ixroro.business.views.errorviewlayout.ErrorViewLayout;

import java.lang.ref.WeakReference;

public class ErrorViewHelper {

    public static LruCache<String, WeakReference<ErrorViewLayout>> errorViewCache = new LruCache<>(20);


    public static void showErrorView(
            final ViewGroup group,
            int type,
            String info,
            String btnText,
            int imgResId,
            View.OnClickListener clickListener) {
        // A null group is ignored; any live cached view is detached before reuse so addView never
        // receives a child that already has a parent.
        if (group == null) {
            return;
        }
        ErrorViewLayout errorView = getErrorView(group);
        if (errorView != null) {
            removeErrorView(group, false);
        }

        if (TextUtils.isEmpty(btnText)) {
            btnText = "返回";
        }

        if (errorView == null) {
            errorView = createErrorView(group.getContext(), ErrorViewLayout.TYPE_NO_DATA);
        }
        // The empty state defaults its image when 0 is passed, and the network state overrides
        // image and info with fixed values. Any other type clears both and keeps the type set on
        // creation or by an earlier call.
        if (type == ErrorViewLayout.TYPE_NO_DATA) {
            errorView.setType(ErrorViewLayout.TYPE_NO_DATA);
            //默认错误图片为无数据
            imgResId = imgResId == 0 ? R.drawable.widget_no_data : imgResId;

        } else if (type == ErrorViewLayout.TYPE_NET_ERROR) {
            errorView.setType(ErrorViewLayout.TYPE_NET_ERROR);
            imgResId = R.drawable.widget_no_line;
            info = "网络连接失败，请检查网络后重试";
        } else {
            imgResId = 0;
            info = "";
        }

        // Info goes to the sub-text line, and the button is always shown because its text was
        // defaulted above.
        errorView.setImgResId(imgResId);
        errorView.setSubText(info);
        errorView.setErrorBtn(btnText);
        errorView.setShowBtn(true);
        //点击事件没有默认将自己从父控件移除，可以设置一些扩充操作，eg：关闭Activity
        if (clickListener == null) {
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The default handler finishes the host Activity unless it is already
                    // finishing; for a non-Activity context it does nothing.
                    if (group.getContext() instanceof Activity && !((Activity) group.getContext()).isFinishing()) {
                        ((Activity) group.getContext()).finish();
                    }
                }
            };
        }
        errorView.setBtnOnClickListener(clickListener);
        //缓存ErrorView

        final String key = "" + group.getContext() + group.hashCode();
        // The entry is overwritten on each call, so it points at the view just added.
        errorViewCache.put(key, new WeakReference<>(errorView));

        group.addView(errorView);
    }

    /**
     * 通过接口返回的对象来确定展示何种异常
     *
     * @param group    the group to add
     * @param msg      the message which error object
     * @param info     info
     * @param btnText  the action name
     * @param listener the click listener
     * @param <E>      super of ErrorMsg
     */
    public static <E extends ErrorMsg> void showErrorForMsg(final ViewGroup group, E msg, String info, String btnText, View.OnClickListener listener) {
        // A null message and any message that is not a NetError both show the empty view.
        if (msg == null) {
            showEmptyView(group, info, btnText, listener);
            return;
        }
        if (msg instanceof NetError) {
            showNetError(group, info, btnText, listener);
        } else {
            showEmptyView(group, info, btnText, listener);
        }
    }


    /**
     * 创建ErrorViewLayout
     *
     * @param context 上下文
     * @param type    1，无内容；2，无网络
     * @return ErrorViewLayout
     */
    public static ErrorViewLayout createErrorView(Context context, int type) {
        ErrorViewLayout viewGroup = new ErrorViewLayout(context);
        viewGroup.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        viewGroup.setType(type);
        return viewGroup;
    }

    public static ErrorViewLayout getErrorView(ViewGroup group) {
        String key = "" + group.getContext() + group.hashCode();

        // Returns null both when the key has no entry and when the referenced view has been
        // collected.
        if (errorViewCache.get(key) != null) {
            return errorViewCache.get(key).get();
        } else {
            return null;
        }
    }

    public static void removeErrorView(ViewGroup group, boolean removeCache) {
        RelativeLayout relativeLayout = getErrorView(group);
        String key = "" + group.getContext() + group.hashCode();

        if (relativeLayout != null && relativeLayout.getParent() != null) {
            ((ViewGroup) relativeLayout.getParent()).removeView(relativeLayout);
        }
        // Passing false keeps the entry so the next showErrorView reuses the same view instance.
        if (removeCache) {
            errorViewCache.remove(key);
        }
    }

    public static void showEmptyView(ViewGroup group, String info, String btnText, View.OnClickListener listener) {
        showErrorView(group, ErrorViewLayout.TYPE_NO_DATA, info, btnText, 0, listener);
    }

    public static void showNetError(ViewGroup group, String info, String btnText, View.OnClickListener listener) {
        showErrorView(group, ErrorViewLayout.TYPE_NET_ERROR, info, btnText, 0, listener);
    }

}
