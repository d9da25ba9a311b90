/*
 * Centered popup that shows one image loaded with Glide. setImageUrl stores a path, and beforeShow
 * appends it to a fixed base address and loads the result into the view bound in onCreate, so set
 * the path before showing the popup.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.annotation.SuppressLint
import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.base.BaseApplication
import com.bumptech.glide.Glide
import com.lxj.xpopup.core.CenterPopupView
import timer.LogHelper

@SuppressLint("ViewConstructor")
class QRCodePop(context: Context) : CenterPopupView(context) {

    // 图片展示控件
    private lateinit var imageView : AppCompatImageView

    // 图片url地址
    private var imageUrl = ""

    // 初始化控件
    override fun onCreate() {
        super.onCreate()
        imageView = findViewById(R.id.iv_image)
    }

    // 加载图片
    override fun beforeShow() {
        LogHelper.logError("tag", "http://static.example/" + imageUrl)
        super.beforeShow()
        Glide.with(BaseApplication.context).load("http://static.example/" + imageUrl).into(imageView)
    }

    // 接收外部传递的数据
    fun setImageUrl(imageUrl : String) {
        this.imageUrl = imageUrl
    }

    // 加载视图
    override fun getImplLayoutId(): Int {
        return R.layout.pop_qrcode
    }
}
