/*
 * Shows empty-data and network-error views for a ViewGroup in one of two ways. attach places a
 * window overlay after layout; updateErrorView adds an ErrorViewLayout child to the group. The
 * binding adapters connect a view model's empty and net-error callbacks to showErrorState, which
 * turns the two flags into a type for updateErrorView. Each group is keyed by its context string
 * plus its hash code, and a weak-reference cache under that key lets one view per group be reused.
 * Type 0 means do nothing and 100 means hide.
 */
package errorview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.collection.LruCache;
import androidx.databinding.BindingAdapter;

import com.ixroro.business.base.mvvm.IViewModel;
import com.ixroro.business.refreshlayout.IRefresh;
import com.ixroro.business.views.errorviewlayout.ErrorViewLayout;

import app.core.Logger;

import java.lang.ref.WeakReference;

import app.welvatra.RefreshHelper;

/**
 * Des:
 * 快捷设置ErrorView
 * <p>
 */
public class ErrorViewAttacher {

    /**
     * At most 20 groups are remembered; weak references let a detached view be collected, after
     * which the lookup yields null and a fresh view is built.
     */
    public static LruCache<String, WeakReference<ErrorViewLayout>> errorViewCache = new LruCache<>(20);

    /**
     * Type 0 returns at once and 100 dismisses the overlay tagged with this group's key. Any other
     * type registers a layout listener that removes itself on first call, so the overlay is built
     * once the group has a window position.
     */
    public static void attach(final ViewGroup group, final int type, final ErrorActionListener listener, final String info, final String btnText, final int imgResId) {

        if (type == 0) {
            return;
        }
        final String key = "" + group.getContext() + group.hashCode();
        if (type == 100) {
            com.ixroro.business.views.ErrorOverlay.dismiss(key);
        } else {

            group.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutAttachListener(group, key, type, imgResId, info, btnText, listener));

        }

    }


    /**
     * 绑定ErrorView
     *
     * @param group pull refresh
     * @param vm    数据绑定
     */
    @BindingAdapter(requireAll = false,
            value = {"errorView_attachView",
                    "errorView_attachEmpty",
                    "errorView_attachNetError",
                    "errorView_info",
                    "errorView_btnText",
                    "errorView_imgResId",
                    "errorView_touchable"})
    public static void bindErrorView(final ViewGroup group,
                                     IViewModel vm,
                                     IViewModel attachEmpty,
                                     IViewModel attachNetError,
                                     final String info,
                                     final String btnText,
                                     final int imgResId,
                                     final boolean touchable) {
        Logger.errorTrace("RefreshDataBinding", group.getTop() + "");
        // A non-null vm overrides both specific attributes, so one view model drives both the
        // empty and the net-error states.
        if (vm != null) {
            attachEmpty = vm;
        }
        if (vm != null) {
            attachNetError = vm;
        }
        if (attachEmpty != null) {
            final IViewModel target = attachEmpty;
            // The view model is passed on as the ErrorActionListener, which compiles only because
            // IViewModel is assignable to that interface; its onAction, and reload on network
            // errors, then serve the button.
            attachEmpty.setOnEmptyListener(new IViewModel.OnEmptyListener() {
                @Override
                public void onShow() {
                    showErrorState(group, true, false, target, info, btnText, imgResId, touchable);
                }

                @Override
                public void onHide() {
                    // Hiding passes both flags false, which becomes type 100 and detaches
                    // whichever error view the group shows, since both states share one cached
                    // view per key.
                    showErrorState(group, false, false, target, info, btnText, imgResId, touchable);
                }
            });
        }

        if (attachNetError != null) {
            final IViewModel target = attachNetError;
            attachNetError.setOnNetErrorListener(new IViewModel.OnNetErrorListener() {
                @Override
                public void onShow() {
                    showErrorState(group, false, true, target, info, btnText, imgResId, touchable);
                }

                @Override
                public void onHide() {
                    showErrorState(group, false, false, target, info, btnText, imgResId, touchable);
                }
            });
        }

    }

    /**
     * Looks up the group's cached view and, if it is still alive, detaches it first, because a
     * view that already has a parent cannot be added again.
     */
    public static void updateErrorView(final ViewGroup group, final int type, final ErrorActionListener listener, final String info, final String btnText, final int imgResId, final boolean touchable) {
        if (type == 0) {
            return;
        }
        ErrorViewLayout createErrorView = null;
        final String key = "" + group.getContext() + group.hashCode();
        if (errorViewCache.get(key) != null) {
            createErrorView = errorViewCache.get(key).get();//首先判断该group是否设置了ErrorView
        }
        //如果存在了ErrorView，先从父控件移除
        if (createErrorView != null && createErrorView.getParent() != null) {
            ((ViewGroup) createErrorView.getParent()).removeView(createErrorView);
        }
        // Type 100 means hide: the view is only detached and its cache entry stays, so the next
        // show reuses it.
        if (type == 100) {
            return;
        }
        // A view is built only when none was cached; empty info keeps the previous text, and an
        // empty button text hides the button.
        if (type == ErrorViewLayout.TYPE_NO_DATA) {
            if (createErrorView == null) {
                createErrorView = ErrorViewAttacher.createErrorView(group.getContext(), ErrorViewLayout.TYPE_NO_DATA);
            }
            createErrorView.setType(ErrorViewLayout.TYPE_NO_DATA);
            if (!TextUtils.isEmpty(info)) {
                // The first line becomes the main text and the second the sub-text, e.g. 'No
                // orders' newline 'Pull to retry' sets 'No orders' and 'Pull to retry'; any
                // further lines are dropped.
                String[] infoArray = info.split("\n");
                createErrorView.setErrorInfo(infoArray[0]);
                if (infoArray.length > 1) {
                    createErrorView.setSubText(infoArray[1]);
                }
            }
            if (!TextUtils.isEmpty(btnText)) {
                createErrorView.setErrorBtn(btnText);
                createErrorView.setShowBtn(true);
            } else {
                createErrorView.setShowBtn(false);
            }
            if (imgResId != 0) {
                createErrorView.setImgResId(imgResId);
            }
        }

        // The network-error state only sets its type; the info, button text and image arguments
        // are ignored here.
        if (type == ErrorViewLayout.TYPE_NET_ERROR) {
            if (createErrorView == null) {
                createErrorView = ErrorViewAttacher.createErrorView(group.getContext(), ErrorViewLayout.TYPE_NET_ERROR);
            }
            createErrorView.setType(ErrorViewLayout.TYPE_NET_ERROR);
        }
        if (createErrorView == null) {
            return;
        }
        final ErrorViewLayout finalErrorView = createErrorView;
        // The click listener is replaced on every call, so the button reports the latest type and
        // listener; a view-model listener also reloads on a network error.
        finalErrorView.setBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAction(type);
                    if (type == ErrorViewLayout.TYPE_NET_ERROR && listener instanceof IViewModel) {
                        ((IViewModel) listener).reload();
                    }
                }
            }
        });
        //缓存ErrorView
        errorViewCache.put(key, new WeakReference<>(finalErrorView));
        // A touchable empty view goes in at index 0, behind the existing children, and any refresh
        // container RefreshHelper finds gets setRefresh(true). Otherwise the view is appended on
        // top, e.g. at index 3 when the group holds three children.
        finalErrorView.setTouchable(touchable);
        if (touchable && type == ErrorViewLayout.TYPE_NO_DATA) {
            IRefresh iRefresh = RefreshHelper.getRefresh(group);
            if (iRefresh != null) {
                iRefresh.setRefresh(true);
            }
            group.addView(finalErrorView, 0);
        } else {
            group.addView(finalErrorView, group.getChildCount() > 0 ? group.getChildCount() : 0);
        }

    }

    @BindingAdapter(requireAll = false,
            value = {"errorView_attachEmpty",
                    "errorView_attachNetError",
                    "errorView_vModel",
                    "errorView_info",
                    "errorView_btnText",
                    "errorView_imgResId",
                    "errorView_touchable"})
    public static void showErrorState(ViewGroup group, boolean attachEmpty, boolean attachNetError, ErrorActionListener listener, String info, String btnText, int imgResId, boolean touchable) {
        // Empty wins when both flags are true; both false maps to the hide type 100.
        if (attachNetError || attachEmpty) {
            if (attachEmpty) {
                updateErrorView(group, ErrorViewLayout.TYPE_NO_DATA, listener, info, btnText, imgResId, touchable);
            } else {
                updateErrorView(group, ErrorViewLayout.TYPE_NET_ERROR, listener, info, btnText, imgResId, touchable);
            }
        } else {
            updateErrorView(group, 100, listener, info, btnText, imgResId, touchable);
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

}
