package drawable.resource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

/**
 * 一个简单的 {@link ResourceDecoder} 实现类，用于将输入的 {@link android.graphics.drawable.Drawable} 包装为 {@link Resource} 对象。
 */
public class DrawableDecoder implements ResourceDecoder<Drawable, Drawable> {

    /**
     * 将给定数据解码为 {@link Drawable} 资源。
     *
     * <p>当前实现直接将输入的 {@link Drawable} 包裹在 {@link SimpleDrawableResource} 对象中返回。</p>
     *
     * @param source  原始的 {@link Drawable} 对象，不能为空。
     * @param width   请求的宽度。当前实现未使用此参数。
     * @param height  请求的高度。当前实现未使用此参数。
     * @param options 用于解码的选项配置。当前实现未使用此参数。
     * @return 包含输入数据的资源对象。
     */
    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull Options options) {
        // 将传入的 Drawable 包装为 SimpleDrawableResource，并返回
        return SimpleDrawableResource.wrap(source);
    }

    /**
     * 判断是否可以处理给定的数据。
     *
     * @param source  原始的 {@link Drawable} 对象。当前实现未使用此参数。
     * @param options 用于解码的选项配置。当前实现未使用此参数。
     * @return 始终返回 {@code true}。
     */
    @Override
    public boolean handles(@NonNull Drawable source, @NonNull Options options) {
        // Every Drawable is accepted whatever the options, so this decoder takes any source it is
        // offered. Width, height and options never change the result.
        return true;
    }
}
