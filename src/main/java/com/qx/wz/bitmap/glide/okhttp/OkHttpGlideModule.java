/*
 * Glide module that sets the bitmap pool and memory cache to half of Glide's computed defaults. It
 * also registers OkHttpUrlLoader as the loader for GlideUrl to InputStream.
 */
package com.qx.wz.bitmap.glide.okhttp;

import android.content.Context;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import java.io.InputStream;

public class OkHttpGlideModule implements GlideModule {
	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		// GlideBuilder to Configure the Glide
		// 配置的Glide内存参数大小
		MemorySizeCalculator calculator = new MemorySizeCalculator(context);
		BitmapPool bitmapPool;
		// From Honeycomb on, an LRU pool reuses bitmaps; on older versions BitmapPoolAdapter keeps
		// nothing for reuse.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			int size = calculator.getBitmapPoolSize() / 2;//除以2，只使用默认Bitmap pool大小的一半
			bitmapPool = new LruBitmapPool(size);
		} else {
			bitmapPool = new BitmapPoolAdapter();
		}
		builder.setBitmapPool(bitmapPool);
		// Integer division: a computed cache size of 20,000,000 bytes gives a 10,000,000-byte
		// cache.
		builder.setMemoryCache(new LruResourceCache(calculator.getMemoryCacheSize() / 2));//除以2，只使用默认内存缓存大小的一半
	}

	/**
	 * Registering the factory replaces Glide's default network loader for GlideUrl models.
	 */
	@Override
	public void registerComponents(Context context, Glide glide) {
		// 使用OkHttp加载GlideUrl
		glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
	}

}
