/*
 * Full popup previewing a single URL, either as an image or GIF in a PhotoView or as a video in
 * the GSY player. beforeShow chooses the view through ImageUrlChecker, so setUrl must be called
 * before show. Back dismisses the popup, and onDismiss releases every GSY video.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.base.BaseApplication
import cn.dalvero.shouhouadminandroid.widget.SampleCoverVideo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.photoview.PhotoView
import app.util.ImageUrlChecker

class ImageOrVideoPop(context: Context) : BasePopupView(context) {

    private lateinit var videoPlayer: SampleCoverVideo
    private lateinit var ivImage: PhotoView
    private lateinit var ivBack: AppCompatImageView
    /**
     * When none of the three checks accepts this value, beforeShow leaves both views exactly as
     * they were.
     */
    private var url = ""
    private var urls = ArrayList<String>()

    fun setUrl(url: String) {
        this.url = url
    }

    fun setUrls(urls: ArrayList<String>) {
    }

    private fun onBackClick(view: View) {
        dismiss()
    }



    override fun onCreate() {
        super.onCreate()
        ivBack = findViewById(R.id.iv_back)
        ivImage = findViewById(R.id.iv_image)
        videoPlayer = findViewById(R.id.standardGSYVideoPlayer)
        // The player's own title, back and fullscreen controls are hidden; ivBack is the only way
        // out.
        videoPlayer.titleTextView.visibility = View.INVISIBLE
        videoPlayer.backButton.visibility = View.INVISIBLE
        videoPlayer.fullscreenButton.visibility = View.INVISIBLE
        ivBack.setOnClickListener { onBackClick(it) }
    }

    override fun onDismiss() {
        super.onDismiss()
        // releaseAllVideos goes through the global GSYVideoManager, so it stops all GSY playback,
        // not only this player's.
        GSYVideoManager.releaseAllVideos()
    }

    override fun getInnerLayoutId(): Int {
        return R.layout.pop_change_image
    }

    override fun beforeShow() {
        super.beforeShow()
        // isImage is tested before isGif, so a URL that both accept is loaded as a static image.
        if (ImageUrlChecker.isImage(url)) {
            ivImage.visibility = View.VISIBLE
            videoPlayer.visibility = View.INVISIBLE
            // Glide is bound to the application context, so the load is not tied to this popup's
            // lifecycle.
            Glide.with(BaseApplication.context)
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivImage)
        }else if (ImageUrlChecker.isGif(url)) {
            ivImage.visibility = View.VISIBLE
            videoPlayer.visibility = View.INVISIBLE
            Glide.with(BaseApplication.context)
                .asGif()
                .load(url)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(ivImage)
        } else if (ImageUrlChecker.isVideo(url)) {
            // The PhotoView is hidden but keeps any image drawn on an earlier showing.
            ivImage.visibility = View.INVISIBLE
            videoPlayer.loadCoverImage(url, R.drawable.bg_default)
            videoPlayer.visibility = View.VISIBLE
            // The false argument turns off caching while playing, and the title is empty.
            // startPlayLogic then starts playback at once, over the cover loaded just before.
            videoPlayer.setUp(url, false, "")
            videoPlayer.startPlayLogic()
        }
    }

}
