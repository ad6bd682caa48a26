package drawable.resource;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import com.bumptech.glide.util.Preconditions;

/**
 * 可绘制资源包装类，用于将 {@link Drawable} 类型的资源包装为符合 Glide 资源接口规范的形式，并支持常量状态管理及图像准备操作。
 *
 * @param <T> 具体的 {@link Drawable} 子类型。
 */
public abstract class DrawableResource<T extends Drawable> implements Resource<T>, Initializable {

    /**
     * 被包装的 {@link Drawable} 实例。
     */
    public final T drawable;

    /**
     * 构造函数，初始化可绘制资源。
     *
     * @param drawable 非空的 {@link Drawable} 资源实例。
     */
    public DrawableResource(T drawable) {
        // 校验 drawable 不为空
        this.drawable = Preconditions.checkNotNull(drawable);
    }

    /**
     * 获取资源对应的 {@link Drawable} 实例。
     *
     * <p>如果资源的常量状态存在，则返回基于常量状态创建的新实例；否则返回原始实例。
     *
     * @return 资源对应的 {@link Drawable} 实例。
     */
    @NonNull
    @Override
    public final T get() {
        // With a constant state, each call returns a new instance built from it, so callers do not
        // share one object's bounds or alpha. Without one, every caller gets the same wrapped
        // instance.
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            // 如果没有常量状态，直接返回原实例
            return drawable;
        } else {
            // The cast holds only if newDrawable returns the same class as the wrapped drawable.
            @SuppressWarnings("unchecked")
            T result = (T) constantState.newDrawable();
            return result;
        }
    }

    /**
     * 准备资源以供绘制。
     *
     * <p>仅对 {@link BitmapDrawable} 或 {@link GifDrawable} 调用底层绘制准备逻辑。
     */
    @Override
    public void initialize() {
        // Other Drawable types are left as they are; only these two are prepared, through a
        // Bitmap.
        if (drawable instanceof BitmapDrawable) {
            // 对于位图类型的 Drawable，准备底层 Bitmap 数据
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            // 对于 GIF 类型的 Drawable，准备第一帧数据
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }
}
