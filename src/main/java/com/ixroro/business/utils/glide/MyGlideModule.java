/*
 * Configures the app-wide Glide instance. Glide's annotation processor uses this module to
 * generate GlideApp, which the loaders call. The cache settings here are applied when Glide is
 * first built, and URL fetches are routed through OkHttp.
 */
package com.ixroro.business.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

import java.io.InputStream;

import com.bumptech.glide.module.AppGlideModule;

import com.bumptech.glide.annotation.GlideModule;

import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;

@GlideModule
public final class MyGlideModule extends AppGlideModule {

    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes of disk cache.
     */
    public static final int CACHE_SIZE = 100 * 1024 * 1024;
    public static final String CACHE_NAME = "GlideCache";

    /**
     * False skips scanning the manifest for older GlideModule declarations.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //动态设置内存及磁盘缓存大小
        // 定义缓存大小和策略
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context)
                .setBitmapPoolScreens(3)
                .build();
        builder.setBitmapPool(new LruBitmapPool(calculator.getBitmapPoolSize()));

        MemorySizeCalculator arrayCalculator = new MemorySizeCalculator.Builder(context)
                .setMemoryCacheScreens(2)
                .build();
        builder.setMemoryCache(new LruResourceCache(arrayCalculator.getMemoryCacheSize()));
        //设置磁盘缓存
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, CACHE_SIZE));
        // This later call replaces the factory set on the line above, so the disk cache lives in a
        // GlideCache directory under the app's internal cache with the CACHE_SIZE cap.
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, CACHE_NAME, CACHE_SIZE));
    }

    @Override
    public void registerComponents(@NonNull final Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // Replaces the default GlideUrl loader so network images are fetched with OkHttp.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }


}
