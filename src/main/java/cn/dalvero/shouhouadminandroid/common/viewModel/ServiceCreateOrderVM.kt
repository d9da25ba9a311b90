/*
 * A view model for a screen that creates a service work order. It gathers the customer, fault
 * type, service type, order type, address, an optional shop and repairer, and an optional
 * appointment slot, checks them, and posts them as one JSON body through WorkOrderRepository. The
 * constructor's init block runs initView, which builds the popups, prepares a one-shot location
 * client, asks for location permission and loads the fault list. The view must then call
 * setBinding, which adds the fault list adapter and the service type radio buttons. One location
 * listener serves two flows chosen by locationType: filling in the device's own address, or
 * looking up repairers near the device. An address picked on the map comes back through the event
 * bus with code 3000.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField

import app.binding.ServiceCreateOrderBinding
import cn.dalvero.shouhouadminandroid.base.BaseApplication
import com.lxj.xpopup.XPopup
import app.event.EventMessage
import timer.LogHelper
import com.tbruyelle.rxpermissions3.RxPermissions
import app.repository.SettingsRepository
import app.repository.SystemInfoRepository
import app.repository.WorkOrderRepository
import app.util.PermissionPopupHolder
import app.util.RequestBodyFactory

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.BikeFaultAdapter
import cn.dalvero.shouhouadminandroid.common.bean.BikeFaultBean
import cn.dalvero.shouhouadminandroid.common.bean.RedeployOrderPopData
import cn.dalvero.shouhouadminandroid.common.bean.StoreData
import cn.dalvero.shouhouadminandroid.repair.bean.ServiceTypeBean
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.ui.activity.MapSelectPlaceActivity
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseActivityLifecycleVM
import cn.dalvero.shouhouadminandroid.utils.pop.OrderTimePop
import cn.dalvero.shouhouadminandroid.utils.pop.SelectShopPop
import cn.dalvero.shouhouadminandroid.utils.pop.ServiceCreateOrderSelectRepairPop

import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeAddress
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils

import io.reactivex.rxjava3.disposables.Disposable

/**
 * Holds form state as observable fields. getRepair and submitOrder read the lateinit binding, so
 * they must not run before setBinding.
 */
class ServiceCreateOrderVM(mActivity: BaseActivity) : BaseActivityLifecycleVM(mActivity) {

    private lateinit var binding: ServiceCreateOrderBinding

    var customMobile = ObservableField<String>("")
    var customName = ObservableField<String>("")
    var address = ObservableField<String>("")
    var currentShop = ObservableField<String>("")
    var repairName = ObservableField<String>("")
    var orderTime = ObservableField<String>("")
    var bikeFaultType = ObservableField<String>("")
    var serviceType = ObservableField<String>("")
    var orderType = ObservableField<String>("")
    var isShowShop = ObservableBoolean(true)
    var repairId = ObservableField<String>("")
    var shopId = ObservableField<String>("")
    /**
     * appCurrent* hold the device's own location fix and are written only by the location listener
     * and its reverse geocode. current*, address and the province, city and county fields hold the
     * service address, which a map pick can replace.
     */
    private var appCurrentAddress = ObservableField<String?>("")
    private var appCurrentLongitude = ObservableDouble(0.0)
    private var appCurrentLatitude = ObservableDouble(0.0)
    private var currentLongitude = ObservableDouble(0.0)
    private var currentLatitude = ObservableDouble(0.0)
    private var province = ObservableField<String>("")
    private var city = ObservableField<String>("")
    private var county = ObservableField<String>("")
    private lateinit var orderTimePop: OrderTimePop
    private lateinit var redeployOrderPop: ServiceCreateOrderSelectRepairPop
    private lateinit var selectShopPop: SelectShopPop
    private var disposable: Disposable? = null

    /**
     * Index of the checked item in bikeFaultBeans. It starts at 0 to match getBikeFaultData, which
     * pre-checks the first item.
     */
    private var bikeFaultPosition = 0

    private var mLocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    private lateinit var mLocationListener: AMapLocationListener

    //locationType:-1 当前定位信息 0:设置默认服务商
    private var locationType = -1
    /**
     * Order matters. The popups must exist before any callback can fill them, and the location
     * client must be built before requestLocationPermission can call startLocation. If it were
     * not, the null-safe call would do nothing.
     */
    override fun initView() {
        registerEventBus()
        initPop()
        initLocation()
        requestLocationPermission()
        getBikeFaultData()
    }

    /**
     * This same list instance is handed to BikeFaultAdapter in initAdapter, so getBikeFaultData's
     * clear and addAll show up in the adapter without making a new one.
     */
    private val bikeFaultBeans: ArrayList<BikeFaultBean> = ArrayList()
    private val serviceTypeBeans: ArrayList<ServiceTypeBean> = ArrayList()

    var bikeFaultAdapter: BikeFaultAdapter? = null

    /**
     * If the fault list arrives before setBinding, bikeFaultAdapter is still null and the notify
     * is skipped. The adapter is later built from the list that is already filled. An empty
     * response leaves bikeFaultType blank, so submitOrder stops at the fault-type check.
     */
    private fun getBikeFaultData() {
        SystemInfoRepository.getInstance().load(object :
            BaseObserver<List<BikeFaultBean>?>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: HttpResponse<List<BikeFaultBean>?>) {
                bikeFaultBeans.clear()
                bikeFaultBeans.addAll(data.data!!)
                if (bikeFaultBeans.size > 0) {
                    bikeFaultBeans[0].isChecked = true
                    bikeFaultType.set(bikeFaultBeans[0].sysVaule)
                }

                bikeFaultAdapter?.notifyDataSetChanged()
            }
        })
    }

    /**
     * Fetches repairers near the given coordinates and shows them in redeployOrderPop. The popup
     * is only shown if it is not already visible, so a repeat lookup refreshes its data in place.
     */
    private fun getRepair(longitude: Double, latitude: Double) {
        showLoading(mActivity)
        val params = hashMapOf<String, Any>()
        params["longitude"] = longitude
        params["latitude"] = latitude
        // The store filter is added only when btn_shop_repair is checked and a shop has been chosen.
        // Otherwise repairers are queried by position alone.
        if (binding.groupB.checkedRadioButtonId == R.id.btn_shop_repair && !TextUtils.isEmpty(shopId.get())) {
            params["storeId"] = "${shopId.get()}"
        }
        showLoading(context = mActivity)
        WorkOrderRepository.getInstance().queryWithParams(
            params,
            object : BaseObserver<List<RedeployOrderPopData>>() {
                override fun onFinish() {
                    closeLoading()
                }

                // The response data is asserted non-null, so a success without a body throws here.
                override fun onSuccess(response: HttpResponse<List<RedeployOrderPopData>>?) {
                    redeployOrderPop.setOrderDispatchCompletePopData(response?.data!!)
                        if (!redeployOrderPop.isShow) {
                        redeployOrderPop.show()
                    }
                }
            })

    }

    /**
     * Loads every store into selectShopPop and opens it. The choice comes back through the
     * listener set in initPop.
     */
    private fun getShop(){
        showLoading(context = mActivity)
        WorkOrderRepository.getInstance().queryAll(object :
            BaseObserver<List<StoreData>>() {
            override fun onFinish() {
                closeLoading()
            }

            override fun onSuccess(response: HttpResponse<List<StoreData>>?) {
                selectShopPop.setStoreData(response?.data!!)
                if (!selectShopPop.isShow){
                    selectShopPop.show()
                }
            }
        })
    }


    /**
     * Keeps exactly one fault item checked. For example, with item 0 checked, a tap on item 2
     * clears item 0, checks item 2, redraws both rows, stores 2 in bikeFaultPosition and copies
     * item 2's sysVaule into bikeFaultType. A tap on the item that is already checked does
     * nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapter() {
        bikeFaultAdapter = BikeFaultAdapter(R.layout.item_bike_fault_radio_button, bikeFaultBeans)
        binding.recyclerView.adapter = bikeFaultAdapter
        bikeFaultAdapter!!.setOnItemClickListener { _, _, position ->
            if (bikeFaultPosition == position) {
                return@setOnItemClickListener
            }
            bikeFaultBeans[bikeFaultPosition].isChecked = false
            bikeFaultBeans[position].isChecked = true
            bikeFaultAdapter!!.notifyItemChanged(bikeFaultPosition)
            bikeFaultAdapter!!.notifyItemChanged(position)
            bikeFaultPosition = position
            bikeFaultType.set(bikeFaultBeans[position].sysVaule)
        }
    }

    /**
     * Sets up a single high-accuracy fix with a 15-second network timeout. If the constructor
     * throws, the error is only logged and mLocationClient stays null, so startLocation and
     * stopLocation quietly do nothing.
     */
    private fun initLocation() {
        try {
            mLocationClient = AMapLocationClient(BaseApplication.context)
            // 声明定位回调监听器
            mLocationListener = AMapLocationListener { location ->
                stopLocation()
                // A null location or a non-zero errorCode is dropped without a message, and the
                // form keeps its current values.
                if (location != null) {
                    if (location.errorCode == 0) {
                        // onRepairClick sets locationType to 0, and nothing in this class sets it
                        // back to -1. Every later fix therefore goes to the repairer lookup, using
                        // the device's own coordinates rather than a picked address.
                        if (locationType == 0){
                            getRepair(location.longitude,location.latitude)
                        } else if (locationType == -1) {
                            // On the first fix, both the service address and the device-location
                            // fields get the same values. Only the service address fields are
                            // replaced later by a map pick.
                            address.set(location.address)
                            currentLatitude.set(location.latitude)
                            currentLongitude.set(location.longitude)
                            appCurrentAddress.set(location.address)
                            appCurrentLongitude.set(location.longitude)
                            appCurrentLatitude.set(location.latitude)
                            province.set(location.province)
                            city.set(location.city)
                            county.set(location.district)
                            // If the SDK gives coordinates but no address text, a reverse geocode
                            // runs within a 200-meter radius in AMap coordinates. Its async result
                            // fills only appCurrentAddress, so address stays empty until the user
                            // picks a place on the map.
                            if (TextUtils.isEmpty(appCurrentAddress.get()) && appCurrentLatitude.get() != 0.0 && appCurrentLongitude.get() != 0.0) {
                                val geocodeSearch = GeocodeSearch(mActivity)
                                geocodeSearch.setOnGeocodeSearchListener(object :
                                    GeocodeSearch.OnGeocodeSearchListener {
                                    override fun onRegeocodeSearched(result: RegeocodeResult?, resultCode: Int) {
                                        val tag = tag + "[onRegeocodeSearched]"
                                        LogHelper.logError(tag, "" + result?.toString())
                                        appCurrentAddress.set(result?.regeocodeAddress?.formatAddress)
                                    }

                                    override fun onGeocodeSearched(result: GeocodeResult?, resultCode: Int) {
                                    }

                                })
                                val query = RegeocodeQuery(
                                    LatLonPoint(
                                        location.latitude,
                                        location.longitude
                                    ), 200f, GeocodeSearch.AMAP
                                )
                                geocodeSearch.getFromLocationAsyn(query)
                            }

                        }


                    }
                }
            }

            // 设置定位回调监听器
            mLocationClient!!.setLocationListener(mLocationListener)
            //初始化定位参数
            mLocationOption = AMapLocationClientOption()
            //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption!!.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            //设置是否只定位一次,默认为false
            mLocationOption!!.isOnceLocation = true
            // 设置请求间隑Set the request interval. The interval should be greater than 1s. Unit is ms. Default is 2000ms.
            mLocationOption!!.interval = 30000
            // 设置网络请求超时时间Set the network request timeout. The value should be greater than 5s. Default is 30s.
            mLocationOption!!.httpTimeOut = 15000
            // isOnceLocation is true, and the listener also calls stopLocation as soon as a result
            // arrives. Each call to startLocation therefore gives at most one callback.
            mLocationClient!!.setLocationOption(mLocationOption)
        } catch (e: Exception) {
            Log.e(tag, "initLocationError:${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Each popup is built once and reused. Their listeners send selections back as '&'-joined
     * strings, which are split here.
     */
    private fun initPop() {
        orderTimePop = XPopup.Builder(mActivity)
            .dismissOnTouchOutside(true)
            .dismissOnTouchOutside(true)
            .asCustom(OrderTimePop(mActivity)) as OrderTimePop
        redeployOrderPop = XPopup.Builder(mActivity)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(ServiceCreateOrderSelectRepairPop(mActivity)) as ServiceCreateOrderSelectRepairPop
        selectShopPop = XPopup.Builder(mActivity)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(SelectShopPop(mActivity)) as SelectShopPop

        // Expects four fields: repairer id, repairer name, shop id and shop name. For example,
        // "12&R&5&S" sets repairId to 12 and shopId to 5. Picking a repairer also sets the shop to
        // that repairer's store. A string with fewer than four parts would throw an index error.
        redeployOrderPop.setReasonListener { data: String, view: View ->
            data.split("&").run {
                repairId.set(this[0])
                repairName.set(this[1])
                shopId.set(this[2])
                currentShop.set(this[3])
            }
        }

        orderTimePop.setClickListener {
            orderTimePop.dismiss()
        }
            .setReasonListener { data: String, view: View ->
                orderTimePop.dismiss()
                orderTime.set(data)
            }
        // Expects a shop id and a shop name. Picking the shop that is already chosen returns
        // early. Any other shop clears the chosen repairer, so a repairer chosen under the
        // previous shop is not kept.
        selectShopPop.setReasonListener { data: String, view: View ->
            data.split("&").run {
                if (this[0] == shopId.get()){
                    return@setReasonListener
                }
                shopId.set(this[0])
                currentShop.set(this[1])
                repairId.set("")
                repairName.set("")
            }
        }
    }

    /**
     * If both location permissions are already granted, a fix starts at once. If not, an
     * explanation popup stays open while the system request runs. RxPermissions sends true only
     * when every requested permission is granted. Its subscription is kept in disposable.
     */
    private fun requestLocationPermission() {
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            startLocation()
        } else {
            PermissionPopupHolder.getInstance().show(
                mActivity!!,
                "位置权限使用",
                "用于向您获取服务地址时使用。"
            )
            disposable = RxPermissions(mActivity!!).request(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).subscribe { aBoolean: Boolean ->
                PermissionPopupHolder.getInstance().dismiss()
                if (aBoolean) {
                    startLocation()
                } else {
                    ToastUtils.showShort("请先授予APP定位权限")
                }
            }
        }
    }

    private fun startLocation() {
        mLocationClient?.startLocation()
    }

    private fun stopLocation() {
        mLocationClient?.stopLocation()
    }

    /**
     * Releases the location client before the base class cleanup.
     */
    override fun onDestroy() {
        mLocationClient?.onDestroy()
        super.onDestroy()
    }

    /**
     * Opens the map picker. The place the user chooses does not come back here; it arrives in
     * onMessageEvent with code 3000.
     */
    fun onClickLocation(view: View) {
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            ActivityUtils.startActivity(MapSelectPlaceActivity::class.java)
        } else {
            ToastUtils.showShort("请允许定位权限")
        }
    }

    fun onClickOrderTime(view: View) {
        if (!orderTimePop.isShow) {
            orderTimePop.show()
        }
    }

    /**
     * Code 3000 carries a GeocodeAddress from the map picker. It replaces the service address, the
     * region and the current coordinates, and leaves the appCurrent* device values alone. Other
     * codes are ignored.
     */
    override fun onMessageEvent(msg: EventMessage?) {
        if (msg == null) {
            return
        }
        if (msg.code == 3000) {
            if (msg.data != null) {
                // This is an unchecked cast. A code-3000 message whose data is not a
                // GeocodeAddress would throw ClassCastException.
                val geocodeAddress: GeocodeAddress = msg.data as GeocodeAddress
                address.set(geocodeAddress.formatAddress)
                province.set(geocodeAddress.province)
                city.set(geocodeAddress.city)
                county.set(geocodeAddress.district)
                currentLongitude.set(geocodeAddress.latLonPoint.longitude)
                currentLatitude.set(geocodeAddress.latLonPoint.latitude)
            }
        }
    }

    /**
     * Does not use the entered address. It switches the location listener into repairer-lookup
     * mode and then gets a fresh device fix, or first asks for permission.
     */
    fun onRepairClick(view: View){
        locationType = 0
        requestLocationPermission()

    }

    fun onShopClick(view: View){
        getShop()
    }

    /**
     * Must be called once, after construction. The groupA listener uses the checked button's id
     * directly as an index into serviceTypeBeans. That works only because loadServiceType gives
     * each button the id of its list position.
     */
    fun setBinding(binding: ServiceCreateOrderBinding) {
        this.binding = binding
        initAdapter()
        loadServiceType()
        binding.groupA.setOnCheckedChangeListener { _, i ->
            serviceType.set(serviceTypeBeans[i].sysVaule)
        }
    }

    /**
     * Checks are made in a fixed order, and only the first missing field produces a toast. Shop
     * and repairer are optional except for the one order type compared below, which requires a
     * shop.
     */
    fun submitOrder(view: View) {
        if (TextUtils.isEmpty(customMobile.get())) {
            ToastUtils.showShort("请填写用户手机号")
            return
        }
        if (TextUtils.isEmpty(customName.get())) {
            ToastUtils.showShort("请填写用户名称")
            return
        }
        if (TextUtils.isEmpty(serviceType.get())) {
            ToastUtils.showShort("请选择项目")
            return
        }
        if (TextUtils.isEmpty(orderType.get())) {
            ToastUtils.showShort("请选择工单类型")
            return
        }
        if (TextUtils.isEmpty(bikeFaultType.get())) {
            ToastUtils.showShort("请选择故障类型")
            return
        }
        if (TextUtils.isEmpty(address.get())) {
            ToastUtils.showShort("请选择救援地址")
            return
        }

        // An appointment time is required only when btn_order_time is checked in groupB.
        if (binding.groupB.checkedRadioButtonId == R.id.btn_order_time && TextUtils.isEmpty(orderTime.get())) {
            ToastUtils.showShort("请选择预约时间")
            return
        }

        // Only this exact orderType string requires a shop. Other order types can be sent with an
        // empty relatedStoreId.
        if (orderType.get() == "到店维修" && TextUtils.isEmpty(currentShop.get())){
            ToastUtils.showShort("请选择门店")
            return
        }

        if (TextUtils.isEmpty(address.get())) {
            ToastUtils.showShort("请选择维修地址")
            return
        }
        val params = hashMapOf<String, Any>()
        // Device-location fields are sent only when a fix filled them. Zero, the starting value,
        // means no fix, so a positive check is enough to skip them.
        if (!TextUtils.isEmpty(appCurrentAddress.get())) {
            params["appCurrentAddress"] = "${appCurrentAddress.get()}"
        }
        if (appCurrentLatitude.get() > 0) {
            params["appCurrentLatitude"] = appCurrentLatitude.get()
        }
        if (appCurrentLongitude.get() > 0) {
            params["appCurrentLongitude"] = appCurrentLongitude.get()
        }

        // Shop and repairer values that were never chosen are sent as empty strings, not left out.
        params["address"] = "${address.get()}"
        params["latitude"] = currentLatitude.get()
        params["longitude"] = currentLongitude.get()
        params["bikeFault"] = "${bikeFaultType.get()}"
        params["cellPhone"] = "${customMobile.get()}"
        params["userName"] = "${customName.get()}"
        params["orderType"] = "${orderType.get()}"
        params["serviceType"] = "${serviceType.get()}"
        params["relatedStoreId"] = "${shopId.get()}"
        params["relatedStoreName"] = "${currentShop.get()}"
        params["repairerId"] = "${repairId.get()}"
        params["repairerName"] = "${repairName.get()}"
        params["province"] = "${province.get()}"
        params["city"] = "${city.get()}"
        params["county"] = "${county.get()}"
        // Reserve times are sent only when btn_order_time is checked. The check at the top of submitOrder
        // has already made sure orderTime is non-empty in that case.
        if (binding.groupB.checkedRadioButtonId == R.id.btn_order_time) {
            // The slot is split at spaces and then at '-'. For "<day> 09:00-10:00", strings[0] is
            // "<day>" and split is ["09:00", "10:00"]. This gives reserveTime1 "<day> 09:00:00"
            // and reserveTime2 "<day> 10:00:00". Text without a space or a '-' would throw an
            // index error.
            val strings = orderTime.get()!!.split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
            val split =
                strings[1].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var reserveTime1 = split[0] + ":00"
            var reserveTime2 = split[1] + ":00"
            params["reserveTime1"] = String.format("%s %s", strings[0], reserveTime1)
            params["reserveTime2"] = String.format("%s %s", strings[0], reserveTime2)
        } else {
            // Without an appointment, both reserve times are still sent as empty strings.
            params["reserveTime1"] = ""
            params["reserveTime2"] = ""
        }


        showLoading(context = mActivity)
        // The map is sent as a JSON body. onFinish clears the loading dialog, and success closes
        // the activity. Nothing in this class handles failure beyond that.
        WorkOrderRepository.getInstance().queryHistory(
            RequestBodyFactory.create(GsonUtils.toJson(params)) ,
            object : BaseObserver<String?>() {
                override fun onFinish() {
                    closeLoading()
                }

                override fun onSuccess(response: HttpResponse<String?>) {
                    mActivity.finish()
                }
            }
        )
    }

    /**
     * Rebuilds groupA from the service types returned by the server. Each button's id is its
     * index, and the first button starts checked, with serviceType set to match. An empty list
     * leaves serviceType blank, so submitOrder stops at the service type check.
     */
    private fun loadServiceType() {
        SettingsRepository.getInstance().loadSettings(object :
            BaseObserver<MutableList<ServiceTypeBean>?>() {
            override fun onFinish() {
                super.onFinish()
            }

            override fun onSuccess(data: HttpResponse<MutableList<ServiceTypeBean>?>) {
                serviceTypeBeans.clear()
                serviceTypeBeans.addAll(data.data!!)
                // Clearing groupA first means a second response replaces the buttons instead of
                // adding duplicates with the same ids.
                binding.groupA.removeAllViews()
                for (i in 0 until serviceTypeBeans.size) {
                    val bean = serviceTypeBeans[i]
                    val radioButton = RadioButton(mActivity)
                    radioButton.buttonDrawable = null
                    radioButton.gravity = Gravity.CENTER
                    val params = RadioGroup.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(
                        mActivity.resources.getDimension(R.dimen.dp_7).toInt(),
                        0,
                        mActivity.resources.getDimension(R.dimen.dp_7).toInt(),
                        0
                    )
                    params.width = mActivity.resources.getDimension(R.dimen.dp_90).toInt()
                    params.height = mActivity.resources.getDimension(R.dimen.dp_35).toInt()
                    radioButton.setBackgroundResource(R.drawable.selector_bike_fault_radiobutton)
                    radioButton.text = bean.sysVaule
                    radioButton.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        mActivity.resources.getDimension(R.dimen.sp_15)
                    )
                    radioButton.setTextColor(Color.WHITE)
                    // These ids are plain indexes starting at 0 rather than generated view ids.
                    // The groupA listener in setBinding depends on this.
                    radioButton.id = i
                    radioButton.isChecked = i == 0
                    if (i == 0) {
                        serviceType.set(bean.sysVaule)
                    }
                    binding.groupA.addView(radioButton, params)
                }
            }
        })

    }

    /**
     * Kotlin runs property initializers and init blocks in the order they appear. Placing this
     * last makes sure the lists and every other initialized field exist before initView's
     * callbacks can use them.
     */
    init {
        initView()
    }
}
