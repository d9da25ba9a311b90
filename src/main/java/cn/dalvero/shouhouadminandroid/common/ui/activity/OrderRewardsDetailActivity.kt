/*
 * Shows a single reward or penalty record passed in the "data" extra. The record fills the text
 * fields, and its linked work-order code becomes a tappable span that opens OrderDetailActivity.
 * Its comma-separated image paths are listed in a grid, and tapping one opens it in a popup.
 * initImagePopup runs before the adapter's click listener is attached, so imageOrVideoPop is set
 * before any tap can reach it.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import app.binding.DetailListBinding
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.ImageUrlAdapter
import cn.dalvero.shouhouadminandroid.common.bean.OrderRewardsChildData
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import cn.dalvero.shouhouadminandroid.utils.pop.ImageOrVideoPop
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.lxj.xpopup.XPopup

class OrderRewardsDetailActivity : BaseBindingActivity<DetailListBinding>() {

    /**
     * Holds the image paths; the adapter shares this list, so changes are reported through notify
     * calls.
     */
    private val imageUrls = ArrayList<String>()
    private lateinit var rewardImageAdapter: ImageUrlAdapter
    /**
     * Created once with isDestroyOnDismiss(false), so the same popup is reused for every tap.
     */
    private lateinit var imageOrVideoPop: ImageOrVideoPop

    override fun getLayoutId(): Int = R.layout.activity_detail_list

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        val vm = ToolbarCommonWhiteVM(this).apply { titleName.set("奖惩单详情") }
        binding?.toolbar?.setVm(vm)

        initImagePopup()

        // The cast throws if the extra is missing or is not an OrderRewardsChildData.
        val data = (intent.getSerializableExtra("data") as OrderRewardsChildData)
        rewardImageAdapter = ImageUrlAdapter(R.layout.item_custom_list, imageUrls).apply {
            setOnItemClickListener { adapter, view, position ->
                imageOrVideoPop.setUrl("http://img.example/" + imageUrls[position])
                if (!imageOrVideoPop.isShow()) imageOrVideoPop.show()
            }
        }

        binding?.run {
            recyclerView.adapter = rewardImageAdapter

            // Only the exact "奖励" type counts as a reward; any other type is shown as a penalty,
            // and the amount is signed "-".
            textViewJ.text = if (data.type == "奖励") "奖惩单奖励" else "奖惩单惩罚"
            textViewE.text = "${if (data.type == "奖励") "+" else "-"}${data.money}"
            textViewC.text = "单号：${data.code}"
            textViewK.text = "类型：${data.type}"
            textViewG.text = "原因：${data.reason}"
            val workOrderCodeText =
                SpannableString("关联工单：${(data.ordercode)}").apply {
                    // Offset 5 is the length of the prefix "关联工单：" (four characters plus a
                    // full-width colon), so the colour and click spans cover only the order code.
                    setSpan(
                        ForegroundColorSpan(ColorUtils.getColor(R.color.colorPrimary)),
                        5,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    setSpan(
                        object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                val intent = Intent(
                                    this@OrderRewardsDetailActivity,
                                    OrderDetailActivity::class.java
                                ).apply {
                                    putExtra("orderCode", data.ordercode)
                                }
                                ActivityUtils.startActivity(intent)
                            }
                        },
                        5,
                        length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            // LinkMovementMethod is needed for the ClickableSpan to receive taps.
            textViewF.movementMethod = LinkMovementMethod.getInstance()
            textViewF.text = workOrderCodeText
            // A null grade is shown as empty text instead of "null".
            textViewD.text = "工单评价：${(data.commentgrade ?: "")}"
            textViewI.text = "状态：${data.status}"
            textViewH.text = "备注：${data.remark}"

            // Removal is announced before clearing. The empty check matters because splitting ""
            // would yield one empty path, while "a.jpg,b.jpg" yields two items.
            rewardImageAdapter.notifyItemRangeRemoved(0, imageUrls.size)
            imageUrls.clear()
            if (data.imagesurl.isNotEmpty()) {
                imageUrls.addAll(data.imagesurl.split(",").toList())
                rewardImageAdapter.notifyItemRangeInserted(0, imageUrls.size)
            }
        }
    }

    private fun initImagePopup() {
        imageOrVideoPop = (XPopup.Builder(this)
            .isDestroyOnDismiss(false)
            .isViewMode(true)
            .asCustom(ImageOrVideoPop(this)) as ImageOrVideoPop)
    }
}
