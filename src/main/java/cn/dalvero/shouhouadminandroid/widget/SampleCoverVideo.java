/*
 * Video player view that shows a cover until playback starts. The first loadCoverImage call
 * creates a center-cropped ImageView and registers it as the player's thumbnail. Every call then
 * has Glide fill that view with a still frame decoded from the video url, showing res while
 * loading and on failure.
 */
package cn.dalvero.shouhouadminandroid.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 带封面的视频播放器:封面取视频第 1 秒的画面,加载中和失败时显示默认图
 */
public class SampleCoverVideo extends StandardGSYVideoPlayer {

    private ImageView coverImage;

    public SampleCoverVideo(Context context) {
        super(context);
    }

    public SampleCoverVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadCoverImage(String url, int res) {
        if (coverImage == null) {
            coverImage = new ImageView(getContext());
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            setThumbImageView(coverImage);
        }
        // frameOf takes microseconds, so 1000000 picks the frame at one second into the video.
        Glide.with(getContext().getApplicationContext())
                .setDefaultRequestOptions(RequestOptions.frameOf(1000000).centerCrop().error(res).placeholder(res))
                .load(url)
                .into(coverImage);
    }
}
