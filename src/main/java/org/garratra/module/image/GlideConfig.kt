/*
 * Sets up Glide's caches and default decoding when Glide builds its instance. It caps the memory
 * and disk caches and makes ARGB_8888 the preferred decode format for still images and GIFs.
 */
package org.garratra.module.image

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory

class GlideConfig: AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 20 * 1024 * 1024L is 20,971,520 bytes. The L suffix keeps the product a Long.
        builder.setMemoryCache(LruResourceCache(20 * 1024 * 1024L))//20M
        builder.setDiskCache(InternalCacheDiskCacheFactory(context, 100 * 1024 * 1024L))// 100M
        val requestOptions = RequestOptions()
        val option = requestOptions.set(
            Downsampler.DECODE_FORMAT,
            DecodeFormat.PREFER_ARGB_8888
        ).set(GifOptions.DECODE_FORMAT,
            DecodeFormat.PREFER_ARGB_8888)
        // Requests start from these options unless they set their own decode format.
        builder.setDefaultRequestOptions(option)
    }
}
