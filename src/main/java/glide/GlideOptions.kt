/*
 * Each call builds new RequestOptions using the ALL disk cache strategy, for callers to apply.
 */
package glide

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/**
 * 列表图片的默认加载选项:缓存原图和结果图
 */
object GlideOptions {
    fun defaultOptions(): RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
}
