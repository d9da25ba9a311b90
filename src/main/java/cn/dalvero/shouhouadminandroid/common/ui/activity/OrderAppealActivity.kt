/*
 * Shows a work-order appeal screen that is read-only or editable depending on the "type" extra,
 * and submits a new appeal in editable mode. On start, initView builds the toolbar, preview popup
 * and media grid, then calls loadOrderAppeal. That call fills the labels, replaces the grid with
 * the server's appeal files and appends one table row per order detail. Each picked file is added
 * to the grid and uploaded at once, and the returned names are collected in uploadedFileUrls.
 * Submit sends the trimmed reason with that collected list, then posts an event and closes the
 * screen.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.MediaGridAdapter
import cn.dalvero.shouhouadminandroid.common.bean.OrderAppealData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import cn.dalvero.shouhouadminandroid.utils.pop.ImageOrVideoPop
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import app.binding.ActivityOrderAppealBinding
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.style.PictureSelectorStyle
import engine.GlideEngine
import engine.ImageCompressEngine
import app.event.EventMessage
import com.lxj.xpopup.XPopup
import app.repository.WorkbenchRepository
import app.util.FileUploader
import app.util.ImageUrlChecker
import app.util.RequestBodyFactory
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull

class OrderAppealActivity : BaseBindingActivity<ActivityOrderAppealBinding>() {
    override fun getLayoutId(): Int = R.layout.activity_order_appeal
    override fun initView(savedInstanceState: Bundle?) {
        val toolBarProxy = ToolbarCommonWhiteVM(this)
        toolBarProxy.titleName.set("工单申诉")

        binding?.toolbar?.setVm(toolBarProxy)
        initImagePopup()
        // The string template turns a missing extra into the text "null", so orderCode is never
        // null.
        orderCode = "${intent.getStringExtra("data")}"
        // A missing extra defaults to 1, the read-only layout chosen below.
        type = intent.getIntExtra("type",1)
        addImageAdapter = MediaGridAdapter(this, selectedMedia, type)

        addImageAdapter.setActionListener(object : MediaGridAdapter.MediaActionListener {
            override fun onAddClick() {
                openMediaPicker()
            }

            override fun onItemClick(view: View?, position: Int) {
                // The position indexes mediaList, which holds both local picks and server files,
                // so the popup can preview either kind of path.
                imageOrVideoPop.setUrl(addImageAdapter.mediaList[position].availablePath)
                if (!imageOrVideoPop.isShow()) {
                    imageOrVideoPop.show()
                }
            }
        })

             binding?.recyclerView?.adapter = addImageAdapter

        // Only 1 and 0 are handled; any other value leaves the button and input as the layout
        // defines them.
        when (type) {
            1->{
                binding?.submitButton?.visibility = View.GONE
                binding?.inputText?.isEnabled = false
            }
            0->{
                binding?.submitButton?.visibility = View.VISIBLE
                binding?.inputText?.isEnabled = true
            }
        }
        binding?.let { pageBinding->
            pageBinding.submitButton.setOnClickListener {
                // A reason that is empty after trimming shows a toast and sends no request.
                if (TextUtils.isEmpty(pageBinding.inputText.text.toString().trim())) {
                    ToastUtils.showShort("请填写申诉理由")
                    return@setOnClickListener
                }
                // Passes uploadedFileUrls as it is at click time, so an upload that has not yet
                // returned is not included in the submission.
                submitComplaint(pageBinding.inputText.text.toString().trim(),uploadedFileUrls)
            }
        }
        loadOrderAppeal()
    }

    private fun initImagePopup() {
        // The cast holds because asCustom is given an ImageOrVideoPop; initView calls this before
        // any item click can use the lateinit field.
        imageOrVideoPop = XPopup.Builder(this).asCustom(ImageOrVideoPop(this)) as ImageOrVideoPop
       }
    private lateinit var imageOrVideoPop: ImageOrVideoPop

    private fun openMediaPicker() {
        PictureSelector.create(this@OrderAppealActivity)
            .openGallery(SelectMimeType.ofAll())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setRequestedOrientation(1)
            .isFastSlidingSelect(true)
            .setSelectionMode(1)
            .setFilterVideoMaxSecond(20)
            .setFilterVideoMinSecond(5)
            .setRecordVideoMinSecond(5)
            .setRecordVideoMaxSecond(20)
            .setCameraVideoFormat("mp4")
            .isPreviewVideo(true)
            .isPageStrategy(true, 20, true)
            .isDisplayCamera(true)
            .setSelectorUIStyle(PictureSelectorStyle())
            .isPreviewImage(true)
            .setImageSpanCount(4)
            .setCompressEngine(ImageCompressEngine())
            .isPreloadFirst(true)
            .isPreviewFullScreenMode(true)
            .isGif(true)
            .isOriginalControl(false)
            .isAutoVideoPlay(false)
            .isCameraRotateImage(false)
            .isOriginalSkipCompress(true)
            .forResult(object: OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Moves the list changes and notify calls onto the main thread, where the
                    // RecyclerView must be updated.
                    runOnUiThread {
                    // only the first picked file is shown and uploaded
                    if(result.isNotEmpty()) {
                        val media = result[0]
                        selectedMedia.add(media)
                        addImageAdapter.mediaList.add(media)
                        // The index passed is the inserted item's position, the last one in the
                        // list.
                        addImageAdapter.notifyItemInserted(addImageAdapter.mediaList.size - 1)
                        // The upload starts as soon as the file is picked, and its result is
                        // appended to uploadedFileUrls when the call succeeds.
                        uploadFile(media.availablePath,media.mimeType)
                    }
                }
                }
                override fun onCancel() {
            }})
    }

    private val selectedMedia = ArrayList<LocalMedia>()
    private lateinit var addImageAdapter: MediaGridAdapter
    /**
     * Grows as "name," per successful upload, for example "a.png,b.mp4,", and submitComplaint
     * removes the final comma.
     */
    private var uploadedFileUrls: String = ""
    private var orderCode =""
    private var type = 1
    /**
     * The server data overwrites the reason field, and in editable mode the user can still edit it
     * before submitting.
     */
    private fun loadOrderAppeal() {
        WorkbenchRepository.getLazyInstance().fetchOrderStatus(orderCode,
            object : BaseObserver<OrderAppealData>() {
                override fun onSuccess(httpResponse: HttpResponse<OrderAppealData>?) {
                    binding?.let {
                        (httpResponse?.getData() as OrderAppealData?).let { data ->
                            binding?.labelFifth?.text = data?.ordercode
                            binding?.labelFirst?.text = data?.createtime
                            binding?.labelSixth?.text = data?.takeordertime
                            binding?.labelThird?.text = data?.finishtime
                            binding?.inputText?.setText(data?.complainreason)
                            binding?.labelSecond?.text = "${data?.actualtotalfee}元"
                            binding?.labelFourth?.text = data?.commentgrade
                            data?.complainfileurl?.let {
                                if(it.isNotEmpty()) {
                                    // A value such as "x.png,y.mp4" becomes two grid items, and
                                    // anything already in the grid, local picks included, is
                                    // cleared first.
                                    val split = it.split(",")
                                    val size = addImageAdapter.mediaList.size
                                    addImageAdapter.notifyItemRangeRemoved(0, size)
                                    addImageAdapter.mediaList.clear()
                                    for (s in split) {
                                        val media = LocalMedia()
                                        media.setPath("http://image.example/$s")
                                        // ImageUrlChecker decides per file name, and any name it
                                        // does not treat as an image is marked as mp4 video.
                                        media.setMimeType(if (ImageUrlChecker.isImage(s)) "png" else "video/mp4")
                                        addImageAdapter.mediaList.add(media)
                                        addImageAdapter.notifyItemInserted(addImageAdapter.mediaList.size - 1)
                                    }
                                }

                            }
                            // Rows are appended to tableLayout without clearing it, so each
                            // successful load adds a full set of rows.
                            data?.orderDetailList?.let { orderDetailList ->
                                if (orderDetailList.isNotEmpty()) {
                                    for (bean in orderDetailList) {
                                        // 动态创建 View
                                        val rowView = layoutInflater.inflate(
                                            R.layout.item_order_detail, null
                                        )
                                        rowView.findViewById<AppCompatTextView>(R.id.itemName).text =
                                            bean.repairItem
                                        rowView.findViewById<AppCompatTextView>(R.id.itemDetail).text =
                                            bean.subRepairItem
                                        rowView.findViewById<AppCompatTextView>(R.id.itemRenewal).text =
                                            bean.guaranteeStatus
                                        // Concatenating with "" turns the price into text, and a
                                        // null price shows as "null".
                                        rowView.findViewById<AppCompatTextView>(R.id.itemPrice).text = ""+bean.itemPrice
                                        // 添加到表格中
                                        binding?.tableLayout
                                            ?.addView(rowView)
                                    }
                                }

                            }
                            // The click uses data captured from this response to open
                            // OrderDetailActivity with the "orderCode" extra.
                            binding?.labelFifth?.setOnClickListener {
                              val intent = Intent(this@OrderAppealActivity, OrderDetailActivity::class.java)
                                intent.putExtra("orderCode",data?.ordercode)
                                ActivityUtils.startActivity(intent)
                            }
                        }
                    }
                }
            })
    }

    private fun submitComplaint(text: String, uploadedFileUrls: String) {
        val hashMap = HashMap<String, String>()
         hashMap["ordercode"] = orderCode
        hashMap["complainreason"] = text
        // drop the trailing comma of the uploaded file list
        hashMap["complainfileurl"] = if(uploadedFileUrls.isNotEmpty()) uploadedFileUrls.substring(0,uploadedFileUrls.length-1) else ""
        // The loading shown here is hidden in onFinish below, whether or not the request succeeds.
        showLoading()
        WorkbenchRepository.getLazyInstance().submitApplication(RequestBodyFactory.create(GsonUtils.toJson(hashMap)), object : BaseObserver<String>(){
            override fun onSuccess(httpResponse: HttpResponse<String>?) {
                // Other screens listening on the default EventBus receive this event, and the
                // activity then closes, only on success.
                org.greenrobot.eventbus.EventBus.getDefault().post(EventMessage(1012))
                finish()
            }

            override fun onFinish() {
                hideLoadingLater()
            }
        })
    }
    private fun uploadFile(availablePath: String, mimeType: String) {
        // An empty path returns silently, with no loading shown and nothing appended.
        if (TextUtils.isEmpty(availablePath)) return
        val imgFile = File(availablePath)
        // Only a path that is an existing regular file is uploaded; otherwise nothing happens and
        // no message is shown.
        if (imgFile.isFile) {
            showLoadingWithTitle("正在上传附件")
            WorkbenchRepository.getLazyInstance().uploadImage(
                FileUploader.buildMultipart(
                    imgFile,
                    "annex",
                    mimeType.toMediaTypeOrNull()
                ), object : BaseObserver<String>() {
                    override fun onFinish() {
                        // Keeps the base observer's own finish handling before hiding the upload
                        // loading.
                        super.onFinish()
                        hideLoadingLater()
                    }

                    override fun onSuccess(httpResponse: HttpResponse<String>?) {
                        // Appends with a trailing comma, so several uploads build one
                        // comma-separated list in the order their responses arrive.
                        uploadedFileUrls += (httpResponse?.getData() as String?) + ","
                    }

                })
        }
    }
}
