/*
 * Shows one order's location on an AMap map, lists nearby staff as markers, and lets the user hand
 * the order to one of them. The order code, region and coordinates come from intent extras. The
 * staff query and the device's own location arrive separately, and both feed the shared fields
 * currentLocation and markerPoints. Whichever of them arrives second calls fitBounds, which frames
 * the order site, the device and every staff marker together. Each staff marker stores
 * "id-realName" as its title and the display text as its snippet. Tapping a marker parses these
 * back into a dispatch request, and a successful dispatch closes the screen.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.repository.WorkbenchRepository
import app.binding.MapViewBinding
import app.util.RequestBodyFactory
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.bean.RedeployOrderPopData
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse
import cn.dalvero.shouhouadminandroid.common.postBean.PostTransferToRepairOrderDispatchData
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.LatLngBounds
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SizeUtils
import com.lxj.xpopup.XPopup

class MapSendOrderActivity : BaseBindingActivity<MapViewBinding>(), AMap.OnMyLocationChangeListener {
    private lateinit var mapView: MapView
    private lateinit var aMap: AMap
    private lateinit var myLocationStyle: MyLocationStyle

    private var currentLocation: LatLng? = null
    /**
     * Positions of the staff markers from the latest load. fitBounds reads it, and
     * onMyLocationChange treats a non-empty list as a sign that the staff data has already
     * arrived.
     */
    private val markerPoints = arrayListOf<LatLng>()
    /**
     * code, province and city use toString() on a nullable extra, so a missing extra becomes the
     * text "null" rather than null.
     */
    private var code = ""
    private var province = ""
    private var city = ""
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Holds only the most recently inflated marker view, because addMarkerFor replaces it on every
     * call.
     */
    private var markerView: View? = null

    override fun getLayoutId(): Int = R.layout.activity_map_send_order

    override fun initView(savedInstanceState: Bundle?) {
        val vm = ToolbarCommonWhiteVM(this)
        vm.titleName.set("工单定位")
        code = intent.getStringExtra("code").toString()
        province = intent.getStringExtra("province").toString()
        city = intent.getStringExtra("city").toString()
        // When the coordinate extras are absent, they default to 0.0.
        latitude = intent.getDoubleExtra("latitude", 0.0)
        longitude = intent.getDoubleExtra("longitude", 0.0)
        (binding as MapViewBinding?)?.run {
            toolbar?.setVm(vm)
        }
        mapView = (binding as MapViewBinding?)?.mapView!!
        // The MapView must receive onCreate with the saved state before its map is read on the
        // next line.
        mapView.onCreate(savedInstanceState)
        aMap = mapView.map

        // The id is empty and the title is "报修地址", so this marker stays unclickable and is drawn
        // with the repair icon.
        addMarkerFor(LatLng(latitude, longitude), "", "报修地址", R.drawable.ic_map_repair_location)

        // The location listener is registered before the staff request starts, so a location fix
        // can arrive before or after the list.
        initLocation()
        loadNearbyOrders()
    }

    /**
     * Builds the marker icon from an inflated layout, choosing text colour and image from the
     * title. For a staff title such as "Li 1.5KM 0单", splitting on spaces makes token 2 equal
     * "0单", which gives black text; any other count uses color_333. The id goes into the marker
     * title and the display text into the snippet.
     */
    private fun addMarkerFor(lng: LatLng, id: String, title: String, drawable: Int) {
        markerView = layoutInflater.inflate(R.layout.amap_marker_text_image, null)
        val name: AppCompatTextView? = markerView?.findViewById(R.id.tv_place_name)
        val imageView: AppCompatImageView? = markerView?.findViewById(R.id.iv_marker)

        if (title == "报修地址") {
            name?.setTextColor(Color.BLACK)
            imageView?.setImageResource(R.drawable.ic_map_repair_location)
        } else if (title.split(" ")[2] == "0单") {
            name?.setTextColor(Color.BLACK)
            imageView?.setImageResource(R.drawable.ic_map_waiters_location)
        } else {
            name?.setTextColor(ColorUtils.getColor(R.color.color_333))
            imageView?.setImageResource(R.drawable.ic_map_waiters_location)
        }

        name?.text = title
        val marker = aMap.addMarker(
            MarkerOptions()
                .position(lng)
                .title(id)
                .snippet(title)
                .draggable(false)
                .icon(
                    BitmapDescriptorFactory
                        .fromView(markerView)
                )
        )
        // Only staff markers react to taps, so the click listener never receives the order-site
        // marker.
        marker.isClickable = title != "报修地址"
    }

    private fun loadNearbyOrders() {

        showLoading()
        WorkbenchRepository.instance.queryByLocation(
            province,
            city,
            latitude,
            longitude,
            object : BaseObserver<List<RedeployOrderPopData>>() {
                override fun onSuccess(response: HttpResponse<List<RedeployOrderPopData>>?) {
                    // Only the point list is cleared here; markers already added to the map stay
                    // on it.
                    markerPoints.clear()
                    response?.data?.let { result ->
                        val items: List<RedeployOrderPopData>? =
                            response.data!! as List<RedeployOrderPopData>
                        items?.forEach {
                            markerPoints.add(
                                LatLng(
                                    it.lastestLatitude.toDouble(),
                                    it.lastestLongitude.toDouble()
                                )
                            )
                            addMarkerFor(
                                LatLng(
                                    it.lastestLatitude.toDouble(),
                                    it.lastestLongitude.toDouble()
                                ),
                                "${it.id}-${it.realName}",
                                String.format("%s %s %s", it.realName, "${it.distance}KM", "${it.orderCount}单"),
                                R.drawable.ic_map_waiters_location
                            )
                        }
                    }

                    // If no location fix exists yet, fitting is left to the first
                    // onMyLocationChange.
                    if (currentLocation != null) fitBounds()
                }

                override fun onFinish() {
                    hideLoadingLater()
                }
            }
        )
    }

    private fun initLocation() {
        myLocationStyle = MyLocationStyle()
        // Location updates are requested every 5000 ms.
        myLocationStyle.interval(5 * 1000.toLong())
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW)
        myLocationStyle.showMyLocation(true)
        aMap.setOnMyLocationChangeListener(this)
        // The confirm text uses the first space-separated token of the snippet, which is the staff
        // name. Returning true tells the map the click was handled.
        aMap.setOnMarkerClickListener {
            XPopup.Builder(this).asConfirm(
                "",
                "派单给${it.snippet.split(" ")[0]}",
                "取消",
                "派单",
                {
                    onDispatchConfirmed(this@MapSendOrderActivity, it)
                },
                {
                    //doNothing
                },
                false
            ).show()
            true
        }
        aMap.myLocationStyle = myLocationStyle
        aMap.isMyLocationEnabled = true
    }

    private fun onDispatchConfirmed(activity: MapSendOrderActivity, marker: Marker) {
        // A title of "42-Li" becomes id 42 and name "Li".
        activity.dispatchOrder(marker.title.split("-")[0].toLong(), marker.title.split("-")[1])
    }

    private fun fitBounds() {
        // The bounds cover the device, the order site and all staff points.
        val builder = LatLngBounds.Builder()
        builder.include(currentLocation)
        builder.include(LatLng(latitude, longitude))
        markerPoints.forEach {
            builder.include(it)
        }

        // The padding is 40dp left and right, 145dp at the top and 165dp at the bottom. The camera
        // then animates to these bounds over 500 ms.
        val cameraUpdate = CameraUpdateFactory.newLatLngBoundsRect(
            builder.build(),
            SizeUtils.dp2px(40f),
            SizeUtils.dp2px(40f),
            SizeUtils.dp2px(145f),
            SizeUtils.dp2px(165f)
        )
        aMap.animateCamera(cameraUpdate, 500, null)
    }

    private fun dispatchOrder(id: Long, realName: String) {
        showLoading()

        // The JSON body carries the order code from the intent along with the chosen staff id and
        // name.
        val body = RequestBodyFactory.create(GsonUtils.toJson(
            PostTransferToRepairOrderDispatchData(code, id, realName)
        ))

        WorkbenchRepository.instance.submitRefund(body,
            object : BaseObserver<String>() {
                override fun onSuccess(response: HttpResponse<String>?) {
                    // The screen closes only on success; on failure the loading indicator is
                    // hidden and the map stays open.
                    finish()
                }

                override fun onFinish() {
                    hideLoadingLater()
                }
            }
        )
    }

    override fun onMyLocationChange(location: Location?) {
        // Only the first fix can trigger fitBounds; later fixes just update currentLocation.
        val firstFix = currentLocation == null
        currentLocation = LatLng(location!!.latitude, location.longitude)
        // The first location fix can arrive before or after the order list, so either side
        // triggers fitBounds when the other is already present.
        if (firstFix && markerPoints.size > 0) fitBounds()
    }

    /**
     * The MapView must receive each lifecycle event forwarded from the activity for the map to
     * pause, resume and release correctly.
     */
    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mapView.onDestroy()
    }
}
