/*
 * A popup, placed by PositionPopupView, that shows a title and body text. Either can be set before
 * or after the views exist.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import cn.dalvero.shouhouadminandroid.R
import com.lxj.xpopup.core.PositionPopupView

class PermissionDescriptionPop(context: Context) : PositionPopupView(context) {

    private var titleText: AppCompatTextView?=null
    private var contentText:AppCompatTextView?=null
    private var title:String?=null
    private var content:String?=null
    override fun onCreate() {
        super.onCreate()
        titleText = findViewById(R.id.title) as AppCompatTextView?
        contentText = findViewById(R.id.content) as AppCompatTextView?
    }
    /**
     * Stored text is applied here so that values set before onCreate still appear. Null or empty
     * text leaves whatever the layout already shows.
     */
    override fun onShow() {
        super.onShow()
        if(titleText!=null&&title!=null&&title?.length!!>0){
            titleText?.text = title
        }
        if(contentText!=null&&content!=null&&content?.length!!>0){
            contentText?.text = content
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_permission_description
    }
    /**
     * The text is stored for onShow and also written immediately if the view already exists.
     * Before onCreate, contentText is null, so only the stored copy is kept.
     */
    public fun setContent(content:String?){
        this.content = content
        if(content!=null&&content.isNotEmpty()){
            contentText?.text = content
        }
    }
    /**
     * Works the same way as setContent: it stores the title and applies it now only when titleText
     * has already been found.
     */
    public fun setTitle(title:String?){
        this.title = title
        if(title!=null&&title.isNotEmpty()){
            titleText?.text = title
        }
    }
}
