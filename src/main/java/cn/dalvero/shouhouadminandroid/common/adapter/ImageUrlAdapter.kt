/*
 * Binds a list of media keys to grid cells. Each key is classified by ImageUrlChecker, appended to
 * a fixed host prefix, and loaded by Glide with shared default options into the same image view.
 * Only keys judged to be video show the ctl_video and tv_duration overlays.
 */
package cn.dalvero.shouhouadminandroid.common.adapter

import android.widget.ImageView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.base.BaseApplication
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.ImageUrlChecker
import glide.GlideOptions

class ImageUrlAdapter(
    resId: Int,
    data: MutableList<String>?
) : BaseQuickAdapter<String, BaseViewHolder>(resId, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        bindData(holder, item)
    }

    /**
     * The checks run in the order image, GIF, video, so a key accepted by more than one check
     * takes the first matching branch. A key matching none is still loaded as a plain image.
     */
    protected fun bindData(holder: BaseViewHolder, item: String) {
        val checker = ImageUrlChecker
        if (checker.isImage(item)) {
            // 原图格式，加载图片
            holder.setVisible(R.id.ctl_video, false)
            // Every non-video branch hides both overlays because holders are reused, and a cell
            // that last showed a video would otherwise keep them visible.
            holder.setVisible(R.id.tv_duration, false)
            Glide.with(BaseApplication.context)
                .load("http://image.example/$item")
                .apply(GlideOptions.defaultOptions())
                .into(holder.getView<ImageView>(R.id.mIvPic))
        } else if (checker.isGif(item)) {
            // 动图格式，使用 Glide 加载 GIF 动图
            holder.setVisible(R.id.ctl_video, false)
            holder.setVisible(R.id.tv_duration, false)
            // Like the other branches, the GIF key is loaded with the host prefix, and it is
            // decoded as an animation.
            Glide.with(BaseApplication.context)
                .asGif()
                .load("http://image.example/$item")
                .apply(GlideOptions.defaultOptions())
                .into(holder.getView<ImageView>(R.id.mIvPic))
        } else if (checker.isVideo(item)) {
            // 视频格式，加载视频缩略图
            holder.setVisible(R.id.ctl_video, true)
            // This is the only branch that makes the overlays visible; the picture itself comes
            // from the same Glide load as in the other branches.
            holder.setVisible(R.id.tv_duration, true)
            Glide.with(BaseApplication.context)
                .load("http://image.example/$item")
                .apply(GlideOptions.defaultOptions())
                .into(holder.getView<ImageView>(R.id.mIvPic))
        } else {
            // 默认加载
            holder.setVisible(R.id.ctl_video, false)
            holder.setVisible(R.id.tv_duration, false)
            Glide.with(BaseApplication.context)
                .load("http://image.example/$item")
                .apply(GlideOptions.defaultOptions())
                .into(holder.getView<ImageView>(R.id.mIvPic))
        }
    }
}
