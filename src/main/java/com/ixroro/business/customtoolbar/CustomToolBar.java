/*
 * A Toolbar subclass that styles itself from a ToolbarStyle chosen by an XML attribute, adds icon
 * or text menu items as inflated MenuLayout children, and fades its background and title as a list
 * scrolls. The constructor reads the attributes, builds styleBuilder, can mark the activity's
 * fragments as having options menus, installs the tinted back icon and calls setTitle. setTitle
 * registers the bar as the AppCompat activity's support action bar and reapplies the style.
 * Through applyToolbarStyle, clicks on the navigation button reach onClick, which calls
 * navigationClickListener when one is set and otherwise the activity's onBackPressed. Menu items
 * are found again by their content description, and the scroll methods turn the first child's
 * offset into the alpha held in scrollAlpha.
 */
package com.ixroro.business.customtoolbar;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixroro.business.widget.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import ui.widget.TextDrawable;
import ui.widget.ToolbarStyle;

/**
 * 自定义ToolBar，使用方式如下：
 * <p>
 * CustomToolBar toolBar = findViewById(R.id.toolbar);
 * toolBar.setTitle(R.string.app_name);//设置标题
 * toolBar.addMenuText("标题");//添加菜单
 * toolBar.addMenuIcon(R.drawable.ic_home_white_24dp);
 * toolBar.postDelayed(new Runnable() {
 * public void run() {
 * getMenuLayout(0).iconView.setVisibility(View.GONE);//动态修改某个菜单item的显示状态
 * }
 * }, 5000);
 * <p>
 * //设置左侧后退按钮的监听，可以不设置，默认就是关闭当前页面
 * toolBar.setNavigationIconListener(new View.OnClickListener() {
 * public void onClick(View v) {
 * Toast.makeText(context,"点击监听可以这么设置",Toast.LENGTH_SHORT).show();
 * }
 * });
 * <p>
 * //移除所有的菜单
 * //toolBar.removeMenuViews();
 * <p>
 * //重新设置后退按钮
 * //toolBar.resetNavigationIcon();
 */
public class CustomToolBar extends Toolbar implements View.OnClickListener {

    public int scrollAlpha = 0;//当前透明度(0-255)

    public Context context;
    /**
     * Read from XML and used only once, in the constructor, by applyOptionsMenuToFragments.
     */
    public boolean hasOptionsMenu;//是否要给子Fragment视图添加菜单选项

    /**
     * When null, a navigation click falls back to onBackPressed. resetNavigationIcon clears it,
     * and the setNavigationIcon overloads keep it.
     */
    public View.OnClickListener navigationClickListener;//点击监听
    public ToolBarCallbacks.OnAlphaChangedListener alphaChangedListener;//透明度变化监听

    /**
     * Captured in the constructor before the insets are zeroed, and restored when the navigation
     * icon is cleared.
     */
    public int contentInsetStart;//默认开始距离

    /**
     * 初始标题
     */
    public String initialTitle;

    /**
     * Filled by reflection in applyToolbarStyle. setAlphaChanged fades it together with the
     * background.
     */
    public TextView titleView;//标题控件

    public Drawable defaultIcon;//默认的图标

    /**
     * A value of -1 means the elevation comes from styleBuilder.getStyleId() instead.
     */
    public int toolBarDivide = -1;//默认的阴影高度

    public int toolBarStyle = 0;//ToolBar的样式

    public ToolbarStyle styleBuilder;//样式构建器

    public CustomToolBar(Context context) {
        this(context, null);
    }

    public CustomToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomToolBar);

        hasOptionsMenu = typedArray.getBoolean(R.styleable.CustomToolBar_setHasOptionsMenu, false);
        toolBarDivide = typedArray.getInt(R.styleable.CustomToolBar_toolBarDivide, -1);
        toolBarStyle = typedArray.getInt(R.styleable.CustomToolBar_toolBarStyle, ToolbarStyle.STYLE_DEFAULT);

        typedArray.recycle();

        // This must come before resetNavigationIcon and setTitle, because both read styleBuilder.
        styleBuilder = new ToolbarStyle(toolBarStyle);

        applyOptionsMenuToFragments();
        resetNavigationIcon();

        // Picks the first non-empty source: initialTitle, then a title that super already set from
        // the XML attributes, then "".
        if (!TextUtils.isEmpty(initialTitle)) {
            setTitle(initialTitle);
        } else if (!TextUtils.isEmpty(getTitle())) {
            // Appending "" turns the CharSequence into a String. That makes this class's
            // setTitle(String) run, with its action bar registration and styling, instead of
            // Toolbar's setTitle(CharSequence).
            setTitle(getTitle() + "");
        } else {
            // Even with no title, setTitle still runs so that the style and the support action bar
            // get applied.
            setTitle("");
        }

        // Read after super has applied the XML attributes, so the configured inset is kept for
        // later restoring. Both insets are then set to zero.
        contentInsetStart = getContentInsetStart();
        setContentInsetsRelative(0, 0);//完全删除了标题和左侧的按钮之间的间距
    }

    /**
     * 添加菜单布局，如果title为null或者长度为0，则表示为仅显示图标
     *
     * @param iconId 图标ID
     * @param title  标题
     * @return 返回添加的菜单布局
     */
    public MenuLayout addMenuItem(@DrawableRes int iconId, String title) {
        // Passing this as root with attachToRoot false gives the item layout params from this
        // Toolbar. addView below then appends it after the existing children.
        MenuLayout menuLayout = (MenuLayout) LayoutInflater.from(context).inflate(R.layout.widget_toolbar_menu_layout, this, false);

        ImageView iconView = menuLayout.iconView;
        TextView titleView = menuLayout.titleView;

        //处理不同的情况,隐藏不显示的View
        boolean hasTitle = !TextUtils.isEmpty(title);
        // An iconId of -1 means no icon, which is what addMenuText passes. An empty title hides
        // the text, which is what addMenuIcon passes.
        iconView.setVisibility(iconId == -1 ? View.GONE : View.VISIBLE);
        titleView.setVisibility(!hasTitle ? View.GONE : View.VISIBLE);

        //重置尺寸
        int padding = dpToPx(context, hasTitle ? 16 : 22);//有文字时图标较小
        int textSize = iconId == -1 ? 14 : 9;//菜单文字大小，仅文字时较大
        int iconSize = padding;//图标尺寸

        titleView.setTextSize(textSize);
        titleView.setText(title);
        // The tint color is copied once, at creation, so a later withStyle call does not recolor
        // existing items.
        titleView.setTextColor(styleBuilder.getTintColor());
        if (iconId != -1) {
            iconView.setImageResource(iconId);
        }

        ViewGroup.LayoutParams iconParames = iconView.getLayoutParams();
        iconParames.height = iconSize;
        iconParames.width = iconSize;
        iconView.setLayoutParams(iconParames);


        //添加布局
        addView(menuLayout);

        return menuLayout;
    }

    /**
     * 设置ToolBar左上角的导航图标及监听. 可以接受图片资源、Drawable对象或文字.
     * 如果监听为null，则点击时默认执行onBackPressed();
     *
     * @param iconResOrDrawable 资源、Drawable或文字
     * @param onClickListener   监听
     */
    public void setNavigationIconWithListener(@Nullable Object iconResOrDrawable, @Nullable OnClickListener onClickListener) {
        // The branch is chosen by runtime type: Integer is a resource, Drawable is used as is, and
        // String is drawn as text. Anything else, null included, clears the icon and restores the
        // inset so the title is not flush left.
        if (iconResOrDrawable instanceof Integer) {//资源图片
            super.setNavigationIcon(((Integer) iconResOrDrawable).intValue());
        } else if (iconResOrDrawable instanceof Drawable) {//Drawable对象
            super.setNavigationIcon((Drawable) iconResOrDrawable);
        } else if (iconResOrDrawable instanceof String) {//文字显示
            setLeftText((String) iconResOrDrawable);
        } else {//其他
            super.setNavigationIcon(null);
            setContentInsetsRelative(contentInsetStart, 0);//恢复默认的开始距离
        }

        // The listener is replaced in every branch. Passing null restores the back-press default.
        this.navigationClickListener = onClickListener;
    }

    /**
     * 设置ToolBar左上角文字内容
     *
     * @param text            文字内容
     * @param color           表示颜色
     * @param onClickListener 表示点击监听事件
     */
    public void setLeftTextWithListener(String text, int color, @Nullable OnClickListener onClickListener) {
        // Goes through setNavigationIcon, which keeps the old listener for a moment, before the
        // new one is stored.
        setLeftTextWithColor(text, color);
        this.navigationClickListener = onClickListener;
    }

    private void setLeftText(String text) {
        // Draws the text as a 15sp drawable in the style's tint color, so it sits where the back
        // arrow would.
        TextDrawable drawable = new TextDrawable(context);
        drawable.setText(text);
        drawable.setTextSizeSp(15);
        drawable.setTextColor(styleBuilder.getTintColor());
        setNavigationIcon(drawable);
    }

    public final void setLeftTextWithColor(String text, int color) {
        TextDrawable drawable = new TextDrawable(context);
        drawable.setText(text);
        drawable.setTextSizeSp(15);
        drawable.setTextColor(color);
        setNavigationIcon(drawable);
    }

    /**
     * 按照dp的单位转换成px
     *
     * @param context 上下文
     * @param dp      尺寸值
     * @return 返回转换后的值
     */
    public static int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 22dp at density
        // 1.5 is 33.0, plus 0.5 gives 33.5, which truncates to 33.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 设置Toolbar标题
     *
     * @param title 显示标题
     */
    public void setTitle(String title) {
        // Each call registers this bar again as the support action bar and reruns
        // applyToolbarStyle.
        super.setTitle(title);

        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).setSupportActionBar(this);
        }

        applyToolbarStyle();
    }

    public final void applyToolbarStyle() {
        // A background is set only when none exists, so a background from XML is kept.
        // setAlphaChanged needs a non-null background.
        if (getBackground() == null) {
            setBackgroundColor(context.getResources().getColor(styleBuilder.getTitleColorRes()));
        }

        // This must run after super.setTitle, because Toolbar creates its title TextView lazily.
        titleView = getTextView();
        setTitleTextColor(styleBuilder.getTextColor());

        if (context instanceof AppCompatActivity) {
            //设置阴影高度
            if (((AppCompatActivity) context).getSupportActionBar() != null) {
                ((AppCompatActivity) context).getSupportActionBar().setElevation(toolBarDivide == -1 ? styleBuilder.getStyleId() : toolBarDivide);
            }
        }

        // Routes navigation button clicks to onClick in this class.
        setNavigationOnClickListener(this);
    }

    /**
     * 通过反射取得父类中的标题TextView
     *
     * @return 返回父类中的标题TextView
     */
    private TextView getTextView() {
        TextView textView = null;
        try {
            // The field is looked up on the direct superclass of the runtime class. If the lookup
            // fails, the stack trace is printed and the previous titleView is returned.
            Field field = getClass().getSuperclass().getDeclaredField("mTitleTextView");
            field.setAccessible(true);

            textView = (TextView) field.get(this);

            return textView;

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        return titleView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * 重设返回按钮图标，并清除点击监听
     */
    public void resetNavigationIcon() {
        // setNavigationIcon keeps the current listener, so the listener is cleared afterwards.
        // After this call, a click on the back icon falls back to onBackPressed.
        setNavigationIcon(styleBuilder.getTintedBackDrawable(context));
        navigationClickListener = null;
    }


    /**
     * 应用到子视图上
     */
    public final void applyOptionsMenuToFragments() {
        // The flag is applied only to fragments already held by the activity's support fragment
        // manager when this runs.
        if (!hasOptionsMenu) return;

        if (context instanceof AppCompatActivity) {
            List<Fragment> fragments = ((AppCompatActivity) context).getSupportFragmentManager().getFragments();

            if (fragments != null && fragments.size() != 0) {
                for (Fragment fragment : fragments) {
                    fragment.setHasOptionsMenu(hasOptionsMenu);
                }
            }
        }
    }

    /**
     * 添加图标类型菜单
     *
     * @param iconRes 图标资源
     * @return 返回添加的菜单布局
     */
    public MenuLayout addMenuIcon(@DrawableRes int iconRes) {
        return addMenuItem(iconRes, "");
    }

    /**
     * 添加文字类型菜单接口
     * eg:
     * CustomToolBar toolBar = findViewById(R.id.toolbar);
     * toolBar.setTitle(R.string.app_name);
     * toolBar.addMenuText("增加");
     * toolBar.addMenuText("保存");
     * <p>
     * //设置第一个item
     * MenuLayout layout = toolBar.getMenuLayout(0);
     * layout.setVisibility(View.GONE);
     *
     * @param text 文本
     * @return 返回添加的菜单布局
     */
    public MenuLayout addMenuText(String text) {
        return addMenuItem(-1, text);
    }

    /**
     * 获取自定义View中的控件，需要在onFinishInflate()执行之后，否则将无法获得对应的控件对象
     *
     * @param viewId 控件资源ID
     * @param <T>    控件的类型
     * @return 返回获得的控件
     */
    public <T extends View> T findView(int viewId) {
        return this.<T>findViewById(viewId);
    }

    /**
     * 获取指定位置的菜单布局，按添加顺序计数
     *
     * @param index 菜单布局的位置，角标从0开始
     * @return 指定位置上的菜单布局
     */
    public MenuLayout getMenuLayout(int index) {
        MenuLayout layout;

        View[] menuViews = getMenuView();
        // The index counts only menu items, not the Toolbar's other children. An index outside the
        // range throws ArrayIndexOutOfBoundsException.
        layout = (MenuLayout) menuViews[index];

        return layout;
    }

    /**
     *除去所有的菜单
     */
    public void removeMenuViews(){
        View[] menuViews = getMenuView();
        for (View view : menuViews) {
            // Each item is removed through its own parent, taken from the view.
            ViewGroup vp = (ViewGroup) view.getParent();
            vp.removeView(view);
        }
    }

    /**
     * 设置着色颜色
     *
     * @param who 颜色值
     */
    public CustomToolBar withStyle(int who) {
        // Changes the tint only for menu items and left text created afterwards. Returns this so
        // calls can be chained.
        styleBuilder.setTintColor(who);

        return this;
    }

    /**
     * 获得ToolBar左上方的图标监听
     *
     * @return 返回图标监听
     */
    public OnClickListener getNavigationIconListener() {
        return navigationClickListener;
    }

    /**
     * 设置左上角图标的点击监听
     *
     * @param onClickListener 点击监听
     */
    public void setNavigationIconListener(@Nullable OnClickListener onClickListener) {
        this.navigationClickListener = onClickListener;
    }

    /**
     * 设置透明度变化的监听
     *
     * @param alphaChangedListener 透明度变化监听
     */
    public void setOnAlphaChangedListener(ToolBarCallbacks.OnAlphaChangedListener alphaChangedListener) {
        this.alphaChangedListener = alphaChangedListener;
    }

    /**
     * 根据滚动情况修改Toolbar的透明度
     *
     * @param recyclerView            需要监听的recyclerView
     * @param scrollThresholdByDivide 判定透明度的滑动阀值，当为-1时，以第一个子视图的高度为准，当为0时，以255为准，其他正整数为实际的值，代表以255递增所需要滑动的距离
     */
    public void updateAlphaOnRecyclerScroll(RecyclerView recyclerView, int scrollThresholdByDivide) {
        // With no adapter or no items, it returns and leaves the alpha unchanged.
        if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemCount() == 0) return;

        // The cast requires a LinearLayoutManager or a subclass of it.
        int firstVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstVisiblePosition == 0) {
            // Example: with no top padding and the first child at top -60 and height 120, a
            // threshold of -1 uses 120, so the alpha is 60*255/120 = 127. A threshold of 0 makes
            // the alpha equal the scrolled pixels, up to 255.
            scrollAlpha = recyclerView.getChildAt(0).getTop() - recyclerView.getPaddingTop();
            if (scrollAlpha > 0) {//第一个视图和顶部距离为正数时，透明度置为0
                scrollAlpha = 0;
            } else {
                if (scrollThresholdByDivide == -1) {
                    scrollThresholdByDivide = recyclerView.getChildAt(0).getHeight();
                }

                // The -1 case is resolved before this line, so a first child of height 0 also ends
                // up with a divisor of 255.
                scrollThresholdByDivide = scrollThresholdByDivide == 0 ? 255 : scrollThresholdByDivide;
                scrollAlpha = -scrollAlpha * 255 / scrollThresholdByDivide;
            }

            scrollAlpha = scrollAlpha > 255 ? 255 : scrollAlpha;
        } else {
            // Once the first item has scrolled out of view, the bar is fully opaque.
            scrollAlpha = 255;
        }
        setAlphaChanged(scrollAlpha > 255 ? 255 : scrollAlpha);

        if (alphaChangedListener != null) {
            alphaChangedListener.onAlphaChanged(this.scrollAlpha);
        }
    }


    /**
     * 根据滚动情况修改Toolbar的透明度
     *
     * @param listView                需要监听的listView
     * @param scrollThresholdByDivide 判定透明度的滑动阀值，当为-1时，以第一个子视图的高度为准，当为0时，以255为准，其他正整数为实际的值，代表以255递增所需要滑动的距离
     */
    public void updateAlphaOnScroll(AbsListView listView, int scrollThresholdByDivide) {
        // Uses the same mapping as updateAlphaOnRecyclerScroll, with the AbsListView's own first
        // visible position.
        if (listView.getCount() == 0) return;

        int firstVisiblePosition = listView.getFirstVisiblePosition();
        if (firstVisiblePosition == 0) {
            scrollAlpha = listView.getChildAt(0).getTop() - listView.getPaddingTop();
            if (scrollAlpha > 0) {//第一个视图和顶部距离为正数时，透明度置为0
                scrollAlpha = 0;
            } else {
                if (scrollThresholdByDivide == -1) {
                    scrollThresholdByDivide = listView.getChildAt(0).getHeight();
                }

                scrollThresholdByDivide = scrollThresholdByDivide == 0 ? 255 : scrollThresholdByDivide;
                scrollAlpha = -scrollAlpha * 255 / scrollThresholdByDivide;
            }

            scrollAlpha = scrollAlpha > 255 ? 255 : scrollAlpha;
        } else {
            scrollAlpha = 255;
        }
        setAlphaChanged(scrollAlpha > 255 ? 255 : scrollAlpha);

        if (alphaChangedListener != null) {
            alphaChangedListener.onAlphaChanged(this.scrollAlpha);
        }
    }


    private TextView getTitleView() {
        return titleView;
    }

    /**
     * @return 返回添加的菜单布局
     */
    private View[] getMenuView() {
        List<View> views = new ArrayList<>();

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            // A child counts as a menu item only when its content description equals the
            // widget_custom_toolbar_menu_description string. The item layout must carry that
            // description.
            if (view.getContentDescription() != null && view.getContentDescription().equals(context.getResources().getString(R.string.widget_custom_toolbar_menu_description))) {
                views.add(view);
            }
        }

        return views.toArray(new View[views.size()]);
    }

    /**
     * 设置透明度：范围是0-255
     *
     * @param alpha 需要设置的透明度
     */
    public void setAlphaChanged(int alpha) {
        // mutate() keeps the alpha change from affecting other users of the same drawable's state.
        // The title gets alpha/255, so 127 becomes about 0.5.
        getBackground().mutate().setAlpha(alpha);
        if (titleView != null) {
            titleView.setAlpha(alpha / 255F);
        }
    }


    @Override
    public void onClick(View v) {
        if (v instanceof ImageView) {
            // Acts only when the clicked view shows the current navigation icon.
            if (getNavigationIcon() != null && getNavigationIcon().equals(((ImageView) v).getDrawable())) {
                // Without a listener, the back press goes to the context, which must then be or
                // wrap an Activity.
                if (navigationClickListener != null) {
                    navigationClickListener.onClick(v);
                } else {
                    Context c = context;
                    // Unwraps ContextWrapper layers until an Activity is reached or no wrapper is
                    // left.
                    while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                        c = ((ContextWrapper) c).getBaseContext();
                    }
                    if (c instanceof Activity) {
                        ((Activity) c).onBackPressed();
                    }
                }
            }
        }
    }

    /**
     * 设置左上角图标，并保留原有的点击监听
     *
     * @param drawable 设置左上角点击图标
     */
    @Override
    public void setNavigationIcon(@Nullable Drawable drawable) {
        // The call passes back through setNavigationIconWithListener with the current listener, so
        // the listener is kept. A null drawable also restores the start inset.
        super.setNavigationIcon(drawable);

        setNavigationIconWithListener(drawable, navigationClickListener);
    }


    /**
     * Accepts the same Integer, Drawable or String values as setNavigationIconWithListener, and
     * keeps the current listener.
     */
    public void setNavigationIcon(Object iconResOrDrawable) {
        setNavigationIconWithListener(iconResOrDrawable, navigationClickListener);
    }

    public ToolbarStyle getStyleBuilder() {
        return styleBuilder;
    }

    /**
     * A new builder affects only styling calls made afterwards.
     */
    public void setStyleBuilder(ToolbarStyle styleBuilder) {
        this.styleBuilder = styleBuilder;
    }
}
