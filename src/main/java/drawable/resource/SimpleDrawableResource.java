package drawable.resource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

/**
 * 用于包装 {@link Drawable} 的具体资源类。
 * <p>
 * 该类主要用于将 {@link Drawable} 对象封装为 Glide 可管理的资源对象。
 * </p>
 */
public final class SimpleDrawableResource extends DrawableResource<Drawable> {

    /**
     * 构造函数，用于初始化包装的 {@link Drawable} 实例。
     *
     * @param drawable 要包装的非空 {@link Drawable} 实例。
     */
    public SimpleDrawableResource(Drawable drawable) {
        // Null goes on to the superclass's checkNotNull; use wrap when the drawable may be null.
        super(drawable);
    }

    /**
     * 静态工厂方法，用于将传入的 {@link Drawable} 包装为 {@link SimpleDrawableResource}。
     * <p>若传入的 {@link Drawable} 为 null 则直接返回 null。</p>
     *
     * @param drawable 要包装的 {@link Drawable} 实例，可以为 null。
     * @return 包装后的资源实例，若 {@code drawable} 为 null 则返回 null。
     */
    @Nullable
    public static Resource<Drawable> wrap(@Nullable Drawable drawable) {
        // A null drawable gives a null resource, so the constructor is never called with null.
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

    /**
     * 返回包装资源的 {@link Drawable} 类型。
     *
     * @return 包装资源对应的 {@link Class} 对象类型。
     */
    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        // This reports the runtime subclass, not Drawable.class. The unchecked cast lets it fit
        // Class<Drawable>.
        return (Class<Drawable>) drawable.getClass();
    }

    /**
     * 估算并返回资源包装的 {@link Drawable} 所占用的内存（以字节为单位），至少为 1。
     * <p>
     * 计算方式：图像的宽度 × 高度 × 每个像素占用的字节数（固定为 4 字节）。
     * </p>
     *
     * @return 包装 {@link Drawable} 占用的内存大小。
     */
    @Override
    public int getSize() {
        // 每个像素占 4 字节，乘以图片的总像素数
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    /**
     * 对于该类实现，无需进行额外的资源释放或回收操作。
     */
    @Override
    public void recycle() {
    }
}
