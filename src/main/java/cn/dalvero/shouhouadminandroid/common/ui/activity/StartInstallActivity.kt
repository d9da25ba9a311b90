/*
 * Shows the products of one order and completes it using the device's current position. The order
 * code comes from the "orderCode" intent extra; initView sets up a one-shot AMap location client,
 * wires the product list and the submit button, then loads the order's shop detail list into
 * orderList, which the adapter shares. Pressing submit checks location permissions and starts a
 * single high-accuracy fix. handleLocationResult turns that fix into an address, reverse-geocoding
 * through AddressLookup when the fix carries none. finishOrder then posts the order code,
 * coordinates and address, and on success opens OrderInviteCommentActivity, closes this screen and
 * posts three RxBus events.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.dalvero.shouhouadminandroid.base.BaseApplication
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.ShopDetailAdapter
import cn.dalvero.shouhouadminandroid.common.bean.ShopDetailListData
import cn.dalvero.shouhouadminandroid.common.bean.WorkOrderDetailBean
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.postBean.PostFinishOrderBean
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import app.binding.OrderDetailBinding
import app.event.EventMessage
import bus.RxBus
import com.tbruyelle.rxpermissions3.RxPermissions
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.repository.WorkOrderRepository
import app.util.AddressLookup
import app.util.RequestBodyFactory

class StartInstallActivity : BaseBindingActivity<OrderDetailBinding?>() {
    /**
     * Created in initView over orderList, so the companion's getAdapter works only after initView
     * has run.
     */
    private lateinit var startInstallAdapter: ShopDetailAdapter
    /**
     * Set in initLocation; stays null if the AMapLocationClient constructor throws, and
     * startLocating then does nothing when submit is pressed.
     */
    private var locationClient: AMapLocationClient? = null
    private var locationListener: AMapLocationListener? = null
    private var locationOption: AMapLocationClientOption? = null
    private var orderCode: String? = null
    /**
     * The same list instance the adapter displays; loadOrderDetail refills it in place instead of
     * replacing it.
     */
    private val orderList = ArrayList<ShopDetailListData>()

    override fun getLayoutId(): Int =
        R.layout.order_detail

    override fun initView(savedInstanceState: Bundle?) {
        // A null or empty code is not rejected here; loadOrderDetail shows a toast for it and
        // makes no request.
        orderCode = getIntent().getStringExtra("orderCode")
        // Runs before the button is wired, so the client already exists by the time a click can
        // reach startLocating.
        initLocation()
        startInstallAdapter = ShopDetailAdapter(R.layout.order_shop_detail_list_item, orderList)
        // If the binding is null, no list or button is set up, but the order data is still
        // requested.
        val detail = binding as OrderDetailBinding?
        if (detail != null) {
            detail.textPrimary.setText(orderCode)
            detail.recyclerView.setAdapter(startInstallAdapter)
            detail.recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this)
                    .drawable(R.drawable.divider_shape_100)
                    .colorResId(R.color.app_bg_light)
                    .build()
            )
            detail.submitButton.setOnClickListener { view ->
                onFinishButtonClick(
                    this,
                    view
                )
            }
        }
        loadOrderDetail()
    }

    private fun loadOrderDetail() {
        // Guards the request: with no order code there is nothing to load.
        if (orderCode == null || orderCode!!.length == 0) {
            ToastUtils.showShort("订单不存在")
        } else {
            showLoadingWithTitle("正在获取数据")
            // The response data is cast to WorkOrderDetailBean, and its shopDetailList fills the
            // list.
            WorkOrderRepository.getInstance().deleteOrder(orderCode, object : BaseObserver<Any>() {
                override fun onFinish() {
                    super.onFinish()
                    // Hides the loading dialog opened just above when the observer finishes.
                    hideLoadingLater()
                }

                override fun onSuccess(response: HttpResponse<Any>?) {
                    // Clearing first keeps duplicates out if the response is delivered again.
                    getOrderList(this@StartInstallActivity).clear()
                    getOrderList(this@StartInstallActivity)
                        .addAll(((response?.getData() as WorkOrderDetailBean?)?.shopDetailList)!!)
                    // Notifies an insert of every item from position 0, e.g. 3 items become
                    // positions 0 to 2; this matches the adapter because the list is empty before
                    // the only call, which comes from initView.
                    getAdapter(this@StartInstallActivity).notifyItemRangeInserted(0, getOrderList(
                        this@StartInstallActivity
                    ).size)
                }
            })
        }
    }

    private fun initLocation() {
        try {
            // Uses the application context, so the client holds no reference to this activity.
            locationClient = AMapLocationClient(BaseApplication.context)
            locationListener = AMapLocationListener { location: AMapLocation? ->
                handleLocationResult(
                    this,
                    location
                )
            }
            locationClient!!.setLocationListener(locationListener)
            locationOption = AMapLocationClientOption()
            locationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            // One fix per startLocation call; the result arrives once through the listener, and
            // handleLocationResult also stops the client.
            locationOption!!.setOnceLocation(true)
            // Timeout in milliseconds, so 15000 is 15 seconds.
            locationOption!!.setHttpTimeOut(15000)
            locationClient!!.setLocationOption(locationOption)
        } catch (e: Exception) {
            Log.e(className, "initLocationError:" + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Closes the loading dialog from startLocating and stops the client before checking the
     * result, so each failure path also leaves the screen ready for another tap.
     */
    private fun handleLocationResult(activity: StartInstallActivity, location: AMapLocation?) {
        activity.hideLoadingLater()
        activity.stopLocating()
        if (location != null) {
            // An AMap errorCode of 0 is a successful fix; any other code is logged together with
            // errorInfo.
            if (location.errorCode == 0) {
                // A fix can succeed without an address, so one is looked up from the coordinates
                // before the order is finished.
                if (TextUtils.isEmpty(location.address)) {
                    AddressLookup.reverseGeocode(
                        activity,
                        location.longitude,
                        location.latitude
                    ) { _address: String? ->
                        handleGeocodedAddress(activity, location,
                            _address
                        )
                    }
                } else {
                    activity.finishOrder(location.longitude, location.latitude, location.address)
                }
            } else {
                ToastUtils.showShort("定位失败,操作无法进行,请查看是否打开系统位置信息")
                Log.e(
                    activity.className,
                    "定位失败:" + location.errorCode + "---" + location.errorInfo
                )
            }
        } else {
            ToastUtils.showShort("定位失败,操作无法进行,请查看是否打开系统位置信息")
        }
    }

    private fun handleGeocodedAddress(
        activity: StartInstallActivity,
        location: AMapLocation,
        _address: String?
    ) {
        // A null lookup result ends the flow with no toast and no request.
        if (_address != null) {
            activity.finishOrder(location.longitude, location.latitude, _address)
        }
    }

    private fun onFinishButtonClick(activity: StartInstallActivity, view: View) {
        activity.requestLocationPermission()
    }

    /**
     * If both permissions are already held, locating starts at once; otherwise RxPermissions asks
     * for them and emits true only when all are granted.
     */
    private fun requestLocationPermission() {
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            startLocating()
        } else {
            RxPermissions(this).request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                if (it) {
                    onPermissionGranted(
                        this
                    )
                } else {
                    ToastUtils.showShort("定位失败,操作无法进行,请查看是否打开系统位置信息")
                }
            }
        }
    }

    /**
     * The loading dialog shown here is hidden by handleLocationResult when the fix arrives.
     */
    private fun startLocating() {
        if (locationClient != null) {
            showLoadingWithTitle("正在获取位置信息...")
            locationClient!!.startLocation()
        }
    }

    private fun stopLocating() {
        if (locationClient != null) {
            locationClient!!.stopLocation()
        }
    }

    /**
     * Sends a fixed payload: empty pay method and repair result, zero fees, plus the order code
     * and the resolved position.
     */
    private fun finishOrder(longitude: Double, latitude: Double, address: String) {
        showLoadingWithTitle("正在处理...")
        val bean = PostFinishOrderBean()
        bean.setPayMethod("")
        bean.setActualTotalFee(0.0)
        bean.setTotalFee(0.0)
        bean.setOrderCode(orderCode)
        bean.setLongitude(longitude)
        bean.setLatitude(latitude)
        bean.setAddress(address)
        bean.setRepairResult("")
        WorkOrderRepository.getInstance().assignOrder(
            RequestBodyFactory.create(GsonUtils.toJson(bean)),
            object : BaseObserver<Any>() {
                override fun onFinish() {
                    hideLoadingLater()
                }

                override fun onSuccess(response: HttpResponse<Any>?) {
                    val intent = Intent(
                        this@StartInstallActivity,
                        OrderInviteCommentActivity::class.java
                    )
                    // The follow-up screen receives "0" as the amount together with the order
                    // code.
                    intent.putExtra("money", "0")
                    intent.putExtra("code", orderCode)
                    ActivityUtils.startActivity(intent)
                    // Finishes this screen before posting the three events, in the order 1003,
                    // 1000, 1004.
                    finish()
                    RxBus.getInstance().post(EventMessage(1003))
                    RxBus.getInstance().post(EventMessage(1000))
                    RxBus.getInstance().post(EventMessage(1004))
                }
            })
    }

    /**
     * Helpers take the activity as a parameter, which gives the lambdas above access to its
     * private members.
     */
    companion object {
        private fun onPermissionGranted(activity: StartInstallActivity) {
            activity.startLocating()
        }

        private fun getOrderList(activity: StartInstallActivity): ArrayList<ShopDetailListData> {
            return activity.orderList
        }

        private fun getAdapter(activity: StartInstallActivity): ShopDetailAdapter {
            return activity.startInstallAdapter
        }
    }
}
