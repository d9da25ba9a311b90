/*
 * Collects the data for a new order screen: shop and technician names from the signed-in user, a
 * single device location, and the bikes bound to a customer's phone number. The chosen bike's
 * brand and color and the phone number go into the shared maps ChildLockStatusCache.reportParams
 * and reportExtras, which init empties first. The constructor runs init, which must build the
 * location client and the popup before the permission request starts a fix and before the popup
 * listener is set. A phone number of exactly 11 characters, or a button tap, runs queryBikeInfo.
 * One match fills bikeInfo directly, and several matches open the popup, whose listener fills the
 * same fields.
 */
package cn.dalvero.shouhouadminandroid.common.viewModel

import app.textwatch.SimpleTextWatcher
import com.lxj.xpopup.XPopup
import cache.ChildLockStatusCache
import androidx.databinding.ObservableDouble
import androidx.databinding.ObservableField
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.repository.AccountRepository
import app.util.PermissionPopupHolder
import android.Manifest
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import cn.dalvero.shouhouadminandroid.common.bean.BindBikeInfoBean
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.ui.activity.SearchBleActivity
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseActivity
import cn.dalvero.shouhouadminandroid.kotlin.baseViewModel.BaseActivityLifecycleVM
import cn.dalvero.shouhouadminandroid.utils.pop.PcdsSelectBikePop
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable
import com.tbruyelle.rxpermissions3.RxPermissions
import timer.LogHelper
import user.UserInfo
import cn.dalvero.shouhouadminandroid.base.BaseApplication

class CreatePcdsOrderVM(mActivity: BaseActivity) :
    BaseActivityLifecycleVM(mActivity) {
    /**
     * Created in initLocation and set to null on ON_DESTROY; startLocation and stopLocation do
     * nothing while it is null.
     */
    private var mLocationClient //声明AMapLocationClient类对象
            : AMapLocationClient? = null //声明定位回调监听器
    private var mLocationListener: AMapLocationListener? = null
    private var mLocationOption //声明AMapLocationClientOption对象
            : AMapLocationClientOption? = null
    /**
     * Assigned only in initPop; reading it earlier throws UninitializedPropertyAccessException, so
     * initPop must run before the listener is set in init.
     */
    private lateinit var pcdsSelectBikePop: PcdsSelectBikePop

    var currentShop = ObservableField("")
    var repairName = ObservableField("")
    var customPhone = ObservableField("")
    /**
     * Holds the text of the chosen bike, built from product prefix name, buy date and color name.
     */
    var bikeInfo = ObservableField("")

    /**
     * First set from the location fix, then replaced by the reverse-geocoded address when the fix
     * carries none.
     */
    var address = ObservableField("")
    /**
     * 0.0 means no fix yet; the reverse-geocode fallback only runs when both coordinates are
     * non-zero.
     */
    private val longitude = ObservableDouble(0.0)
    private val latitude = ObservableDouble(0.0)

    /**
     * Runs during construction, before the properties declared below this block (disposable,
     * simpleTextWatcher) get their initial values.
     */
    init {
        init()
    }

    override fun init() {

        currentShop.set(UserInfo.getStoreName())
        repairName.set(UserInfo.getUserName())

        
        initLocation()
        initPop()
        requestLocationPermission()
        // Empties the shared report maps so no cartype, carcolor or cellphone entries from an
        // earlier use remain.
        ChildLockStatusCache.reportParams.clear()
        ChildLockStatusCache.reportExtras.clear()
        // Receives the bike picked in the popup; data is cast to BindBikeInfoBean, and any other
        // type throws ClassCastException.
        pcdsSelectBikePop.setActionListener { view: View?, data: Any? ->
            val item = (data as BindBikeInfoBean)
            // Example: prefix "A1", buy date "D", color "Red" gives "A1(购于D)" on one line and
            // "Red" on the next.
            bikeInfo.set(item.productPrefixName + "(购于" + item.buyDate + ")\n" + item.colorName)
            ChildLockStatusCache.reportParams["cartype"] = item.brand
            ChildLockStatusCache.reportParams["carcolor"] = item.colorName
            ChildLockStatusCache.reportExtras["cartype"] = item.brand
            ChildLockStatusCache.reportExtras["carcolor"] = item.colorName
        }
    }


    private var disposable: Disposable?=null

    var simpleTextWatcher: SimpleTextWatcher = object : SimpleTextWatcher() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (s != null) {
                // Only a length of exactly 11 triggers a lookup, so typing a 12th character does
                // nothing, while deleting back to 11 queries again.
                if (s.length==11){
                    ChildLockStatusCache.reportParams["cellphone"] = s.toString()
                    ChildLockStatusCache.reportExtras["cellphone"] = s.toString()
                    queryBikeInfo(s.toString())
                }
            }
        }
    }

    /**
     * Any exception during setup is logged and swallowed, which can leave mLocationClient null so
     * later location requests are skipped.
     */
    private fun initLocation() {
        try {
            mLocationClient = AMapLocationClient(BaseApplication.context)
            mLocationListener = AMapLocationListener { amapLocation ->
                stopLocation()
                if (amapLocation != null) {
                    // Any non-zero error code leaves address and coordinates unchanged.
                    if (amapLocation.errorCode == 0) {
                        longitude.set(amapLocation.longitude)
                        latitude.set(amapLocation.latitude)

                        address.set(amapLocation.address)
                        LogHelper.logError(
                            TAG + "[initLocation]",
                            "${longitude.get()}---${latitude.get()}---${address.get()}"
                        )

                        // Fall back to reverse geocoding when the fix carries no address
                        if (TextUtils.isEmpty(address.get()) && latitude.get() != 0.0 && longitude.get() != 0.0) {
                            // Builds a new geocoder for each fix that lacks an address; its
                            // callback may set address to null when the result has no formatted
                            // address.
                            val geocodeSearch = GeocodeSearch(mActivity)

                            geocodeSearch.setOnGeocodeSearchListener(object :
                                GeocodeSearch.OnGeocodeSearchListener {
                                override fun onRegeocodeSearched(
                                    regeocodeResult: RegeocodeResult?,
                                    i: Int
                                ) {
                                    LogHelper.logError(
                                        TAG + "[initLocation1]",
                                        regeocodeResult?.regeocodeAddress?.formatAddress + ""
                                    )
                                    address.set(regeocodeResult?.regeocodeAddress?.formatAddress)
                                }

                                override fun onGeocodeSearched(geocodeResult: GeocodeResult?, i: Int) {}
                            })
                            // Queries a 200 metre radius around the fix in AMap coordinates.
                            geocodeSearch.getFromLocationAsyn(
                                RegeocodeQuery(
                                    LatLonPoint(
                                        amapLocation.latitude,
                                        amapLocation.longitude
                                    ), 200f, GeocodeSearch.AMAP
                                )
                            )
                        }
                    }
                }
            }
            mLocationClient!!.setLocationListener(mLocationListener)
            mLocationOption = AMapLocationClientOption()
            mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
            // Requests a single fix per start; the 15000 ms HTTP timeout limits the network part
            // of locating.
            mLocationOption!!.isOnceLocation = true
            mLocationOption!!.interval = 30000
            mLocationOption!!.httpTimeOut = 15000
            mLocationClient!!.setLocationOption(mLocationOption)
            // Destroys the client together with the activity and clears the field so that start
            // and stop calls after destruction are skipped.
            mActivity.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    mLocationClient?.onDestroy()
                    mLocationClient = null
                }
            })
        } catch (e: Exception) {
            Log.e(TAG, "initLocationError:" + e.message)
            e.printStackTrace()
        }
    }




    private fun initPop() {
        // The popup is built once and reused for every multi-bike result; the cast gives access to
        // setData and the action listener.
        pcdsSelectBikePop =
            XPopup.Builder(mActivity).asCustom(PcdsSelectBikePop(mActivity)) as PcdsSelectBikePop
    }
    
    /**
     * Shows a loading view that onFinish closes; a null or empty response list leaves bikeInfo and
     * the report maps untouched.
     */
    private fun queryBikeInfo(cellPhone: String){
        
        if (TextUtils.isEmpty(cellPhone)) {
            ToastUtils.showShort("请输入手机号")
            return
        }
        showLoading(mActivity)
        AccountRepository.getInstance()
            .queryInfo(cellPhone, object : BaseObserver<MutableList<BindBikeInfoBean>>() {
                
                override fun onFinish() {
                    closeLoading()
                }

                override fun onSuccess(bindBikeInfoBeanHttpResponse: HttpResponse<MutableList<BindBikeInfoBean>>?) {
                    bindBikeInfoBeanHttpResponse?.let {
                        if (it.data != null && it.data!!.isNotEmpty()) {
                            if (it.data!!.size == 1) {
                                val bean = it.data!![0]
                                // Unlike the popup path, this text has no "购于" prefix before the
                                // date; a null bean would give "null" in each part.
                                bikeInfo.set(bean?.productPrefixName + "(" + bean?.buyDate + ")\n" + bean?.colorName)
                                bean?.let { bean1 ->
                                    ChildLockStatusCache.reportParams["cartype"] = bean1.brand
                                    ChildLockStatusCache.reportParams["carcolor"] = bean1.colorName
                                    ChildLockStatusCache.reportExtras["cartype"] = bean1.brand
                                    ChildLockStatusCache.reportExtras["carcolor"] = bean1.colorName
                                }
                                
                            } else {
                                // The popup lists all matches; the selection is handled by the
                                // listener set in init, and isShow prevents showing it a second
                                // time.
                                pcdsSelectBikePop.setData(it.data)
                                if (!pcdsSelectBikePop.isShow) pcdsSelectBikePop.show()
                            }
                        }
                    }
                }
            })
    }
    
    

    /**
     * With both permissions granted, a fix starts at once. Otherwise an explanation popup stays
     * open while RxPermissions asks, and the popup closes when the result arrives.
     */
    private fun requestLocationPermission() {
        if (PermissionUtils.isGranted(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            startLocation()
        } else {
            PermissionPopupHolder.getInstance()
                .show(mActivity, "位置权限使用", "用于向您获取服务地址时使用。")
            disposable = RxPermissions(mActivity)
                .request(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                )
                .subscribe { aBoolean: Boolean? ->
                    PermissionPopupHolder.getInstance().dismiss()
                    // RxPermissions emits true only when every requested permission is granted; a
                    // denial just shows a toast and no fix is started.
                    if (aBoolean!!) {
                        startLocation()
                    } else {
                        ToastUtils.showShort("请先授予APP定位权限")
                    }
                }
        }
    }

    private fun startLocation() {
        if (mLocationClient != null) mLocationClient!!.startLocation()
    }

    private fun stopLocation() {
        if (mLocationClient != null) mLocationClient!!.stopLocation()
    }

    /**
     * @param view 获取定位
     */
    fun onClickLocation(view: View) {
        // Goes through the permission check again, so each tap can start a fresh one-shot fix.
        requestLocationPermission()
    }

    fun onClickSelectBike(view: View) {
        // Unlike the text watcher, this path queries any non-empty customPhone value without
        // checking its length.
        if (TextUtils.isEmpty(customPhone.get())) {
            ToastUtils.showShort("请输入客服手机号")
            return
        }
        queryBikeInfo(customPhone.get()!!)
    }

    fun startCustomPcds(view: View) {
        val intent = Intent(mActivity, SearchBleActivity::class.java)
        // Opens SearchBleActivity with bleType set to 1.
        intent.putExtra("bleType", 1)
        ActivityUtils.startActivity(intent)
    }
    
    
    
}
