package com.ixroro.business.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import c3.g_2;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.bitmap_recycle.k_2;

import java.io.InputStream;

import l3.a_2;

import s2.c;

import z2.h_2;
import z2.i_2;
import z2.l_2;

/**
 * App-wide Glide setup for memory sizes, disk cache and the network loader.
 */
@c
public final class MyGlideModule extends a_2 {

    /**
     * 100 * 1024 * 1024 = 104,857,600 bytes.
     */
    public static final int CACHE_SIZE = 100 * 1024 * 1024;
    public static final String CACHE_NAME = "GlideCache";

    @Override
    public boolean isManifestParsingEnabled() {
        // False stops Glide scanning the manifest for older-style modules. This class alone
        // configures Glide.
        return false;
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        //动态设置内存及磁盘缓存大小
        // 定义缓存大小和策略
        l_2 calculator = new l_2.a_2(context)
                .d(3)
                .a();
        builder.e(new k_2(calculator.b()));

        l_2 arrayCalculator = new l_2.a_2(context)
                .g(2)
                .a();
        builder.q(new i_2(arrayCalculator.d()));
        //设置磁盘缓存
        builder.j(new h_2(context, CACHE_SIZE));
        builder.j(new h_2(context, CACHE_NAME, CACHE_SIZE));
    }

    @Override
    public void registerComponents(@NonNull final Context context, @NonNull com.bumptech.glide.Glide glide, @NonNull Registry registry) {
        super.registerComponents(context, glide, registry);
        // Network models are fetched through OkHttp as an InputStream.
        registry.y(g_2.class, InputStream.class, new OkHttpUrlLoader.Factory());
    }


}
