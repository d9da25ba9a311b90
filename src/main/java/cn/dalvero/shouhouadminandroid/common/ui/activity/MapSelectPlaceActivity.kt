/*
 * Lets the user pick a place on an AMap map and hands the chosen address back through EventBus
 * before closing. A marker pinned at the map's pixel centre stays put while the map moves. When a
 * camera move that `mode` leaves at 0 ends, the centre is reverse-geocoded. The address text from
 * that result feeds an input-tips search, whose results fill the list and move the camera to the
 * first tip. Setting `mode` before each programmatic camera move stops that move from starting
 * another reverse-geocode. The locate button reverse-geocodes the selected tip once more and posts
 * the address.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity

import android.graphics.Point
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.EditorInfo
import app.binding.MapActivityBinding
import app.event.EventMessage
import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.TipAdapter
import cn.dalvero.shouhouadminandroid.common.viewModel.ToolbarCommonWhiteVM
import cn.dalvero.shouhouadminandroid.kotlin.baseUi.BaseBindingActivity
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.MapsInitializer
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeAddress
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.help.Inputtips
import com.amap.api.services.help.InputtipsQuery
import com.amap.api.services.help.Tip
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import io.reactivex.rxjava3.disposables.Disposable
import timer.LogHelper
import org.greenrobot.eventbus.EventBus
import bus.RxBus

/**
 * The activity is its own location, camera and geocode listener, so all map callbacks land in its
 * methods and share the mode and tip-selection fields.
 */
class MapSelectPlaceActivity: BaseBindingActivity<MapActivityBinding>(), AMap.OnMyLocationChangeListener, AMap.OnCameraChangeListener,
    GeocodeSearch.OnGeocodeSearchListener{
    /**
     * mode为0表示初始化或手动滑动地图
     * mode为1表示点击列表
     * mode为2表示搜索
     * mode为3表示地址查询
     */
    private var mode = 0
    /**
     * Index into both tipList and tipSelList of the highlighted tip, or -1 when nothing is
     * selected; it is reset to -1 whenever the lists are rebuilt.
     */
    private var selectedTip = -1
    private lateinit var geocoderSearch: GeocodeSearch
    private var centerMarker: Marker? = null
    private var markerAdded: Boolean = false
    /**
     * Stays -1 until centerMapView runs after layout; together with centerY it is the pixel used
     * for the marker and for turning the screen centre into a coordinate.
     */
    private var centerX: Int = -1
    private lateinit var tipsListener: Inputtips.InputtipsListener
    private var centerY: Int = -1
    private lateinit var myLocationStyle: MyLocationStyle
    private lateinit var currentPoint: LatLonPoint
    private var aMap: AMap? =null
    private var mapView: MapView? = null
    private val tipList = ArrayList<Tip>()
    /**
     * Kept in step with tipList, one flag per tip, so the adapter can draw the selected row; at
     * most one entry is true.
     */
    private val tipSelList = ArrayList<Boolean>()
    private var cityCode = ""
    private var cityName = ""
    private lateinit var mapSelectPlaceAdapter: TipAdapter
    private var disposable: Disposable? = null

    companion object {
        private fun getLogTag(activity: MapSelectPlaceActivity) = activity.className
    }

    override fun getLayoutId() = R.layout.map_activity
    override fun initView(savedInstanceState: Bundle?) {
        val toolbarVM = ToolbarCommonWhiteVM(this).also {
            it.titleName.set("地图选点")
        }
        val mapBinding = binding as MapActivityBinding?
        mapBinding?.toolbar?.setVm(toolbarVM)

        // The privacy flags are set before the MapView and GeocodeSearch objects are created
        // further down.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        tipsListener = Inputtips.InputtipsListener {
                list, rCode -> run {
                    onPoiSearched(list, rCode)
                }
        }
        mapSelectPlaceAdapter = TipAdapter(R.layout.tip_item, tipList, tipSelList)
        // A tap sets mode 1 first, so the camera move below ends without a new reverse-geocode,
        // and onCameraChangeFinish then puts mode back to 0.
        mapSelectPlaceAdapter.setOnItemClickListener { adapter, view, position ->
            run {
                mode = 1
                // Tapping the already selected row changes nothing, though mode has already been
                // set.
                if (position == selectedTip)
                    return@setOnItemClickListener
                if (selectedTip != -1) {
                    tipSelList[selectedTip] = false
                    mapSelectPlaceAdapter.notifyItemChanged(selectedTip)
                }
                tipSelList[position] = true
                mapSelectPlaceAdapter.notifyItemChanged(position)
                selectedTip = position
                // Tips can come without a coordinate; such a tip is still highlighted, but the
                // camera does not move.
                if (tipList[position].point != null)
                    aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            tipList[position].point.latitude,
                            tipList[position].point.longitude
                        ), 15f), 500L, null)
            }
        }
        // Everything after this needs the layout views, so a missing binding skips the map setup;
        // the adapter click listener above is already attached.
        if (mapBinding == null) return
        mapBinding?.tipRecycler?.adapter = mapSelectPlaceAdapter
        mapView = mapBinding?.mapView
        mapView?.onCreate(savedInstanceState)
        if (aMap == null) {
            aMap = mapView?.map
        }
        // Posting defers the work until the container has been laid out, so its width and height
        // are real; a 1080x1920 container gives a centre of 540, 960.
        mapBinding?.mapContainer?.post {
            centerMapView(mapBinding)
        }
        aMap?.showBuildings(true)
        aMap?.animateCamera(CameraUpdateFactory.zoomTo(15f))
        // Capping the zoom at 15 matches the level used by every animateCamera call here, so the
        // user cannot zoom in further.
        aMap?.maxZoomLevel=15f
        // 初始化定位蓝点
        myLocationStyle = MyLocationStyle()
        myLocationStyle.interval(2000L) //设置连续定位模式下的定位间隔。

        aMap?.uiSettings?.isMyLocationButtonEnabled=true
        aMap?.uiSettings?.isZoomControlsEnabled=false
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE) // 定位一次，且将视角移动到地图中心点。
        aMap?.myLocationStyle=myLocationStyle

        aMap?.isMyLocationEnabled=true
        aMap?.setOnMyLocationChangeListener(this)
        aMap?.setOnCameraChangeListener(this)
        // The loading indicator stays up until the first tips result arrives or a reverse-geocode
        // fails; both paths call hideLoadingLater.
        showLoading()
        geocoderSearch = GeocodeSearch(this)


        geocoderSearch.setOnGeocodeSearchListener(this)

        mapBinding?.searchInput?.setOnEditorActionListener { t, actionId, event ->
            run {
                // Only the IME search action is handled. Returning false for blank text keeps the
                // keyboard open after the toast.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(mapBinding.searchInput.text.toString().trim())) {

                        ToastUtils.showShort("请输入内容")
                        return@setOnEditorActionListener false
                    }
                    mode = 2
                    KeyboardUtils.hideSoftInput(mapBinding.searchInput)
                    searchTips(mapBinding.searchInput.text.toString())
                    true
                } else
                    false
            }
        }
        mapBinding?.locateButton?.setOnClickListener {
            // Both an unselected list and a selected tip without a point are rejected, because the
            // query needs a LatLonPoint.
            if (selectedTip == -1 || tipList[selectedTip].point == null) {
                ToastUtils.showShort("请选择地点")
            } else {
                // A separate GeocodeSearch with RegeocodeListener is used, so this result finishes
                // the activity instead of starting another tips search through
                // onRegeocodeSearched.
                val search = GeocodeSearch(this)
                search.setOnGeocodeSearchListener(RegeocodeListener(this))
                val query = RegeocodeQuery(tipList[selectedTip].point, 200f, GeocodeSearch.AMAP)
                search.getFromLocationAsyn(query)
            }
        }
    }
    private fun addCenterMarker() {
        // The marker is placed by screen pixels, not by coordinate, so it stays at the centre
        // while the map moves beneath it.
        centerMarker = aMap?.addMarker(MarkerOptions().icon(BitmapDescriptorFactory.defaultMarker(210f)).draggable(true))
        centerMarker?.setPositionByPixels(centerX, centerY)
        markerAdded = true
    }

    /**
     * Rebuilds the list from an input-tips response. It selects the first tip and centres the map
     * on it, with mode 3 so that this camera move is not reverse-geocoded.
     */
    private fun onPoiSearched(p0: MutableList<Tip>, rCode: Int) {
        hideLoadingLater()
        tipSelList.clear()
        selectedTip = -1
        // The removal must be announced while tipList still has its old size; clearing first would
        // report a range of 0.
        mapSelectPlaceAdapter.notifyItemRangeRemoved(0, tipList.size)
        tipList.clear()
        LogHelper.logError("${getLogTag(this)}[onPoiSearched]", "resultCode=${rCode}")
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            tipList.addAll(p0)
            // On an error code or an empty result the list stays empty, and the insert
            // notification below covers 0 items.
            if (tipList.size > 0) {
                for (i in 0 until tipList.size) {
                    // Only index 0 gets true, which matches selectedTip = 0 set next; three tips
                    // give [true, false, false].
                    tipSelList.add(i==0)
                }
                selectedTip = 0
                mode = 3
                if (tipList[0].point != null)
                    aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            tipList[0].point.latitude,
                            tipList[0].point.longitude
                        ), 15f), 500L, null)
            }
        }
        mapSelectPlaceAdapter.notifyItemRangeInserted(0, tipList.size)
    }

    /**
     * Runs once after layout. setPointToCenter makes the map treat this pixel as its centre, and
     * the marker is added at the same pixel.
     */
    private fun centerMapView(mapBinding: MapActivityBinding) {
        centerX = mapBinding.mapContainer.width/2
        centerY = mapBinding.mapContainer.height/2
        aMap?.setPointToCenter(centerX, centerY)
        addCenterMarker()
    }

    /**
     * Receives results from the shared geocoderSearch used by onCameraChangeFinish. On success it
     * reuses the formatted address as the text of a tips search.
     */
    override fun onRegeocodeSearched(p0: RegeocodeResult?, p1: Int) {
        if (p1 != AMapException.CODE_AMAP_SUCCESS || p0?.regeocodeAddress == null) {
            hideLoadingLater()
            return
        }
        // Only the first successful result fills cityCode, so later pans to another city keep the
        // first value.
        if (cityCode.isEmpty())
            cityCode = p0?.regeocodeAddress?.cityCode!!
        searchTips(p0?.regeocodeAddress?.formatAddress!!)
    }

    override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {

    }
    /**
     * Holds the activity so it can post the result and then close it; on a failed lookup it
     * returns and the activity stays open.
     */
    private class RegeocodeListener(private var activity: MapSelectPlaceActivity):GeocodeSearch.OnGeocodeSearchListener{
        override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {}
        override fun onRegeocodeSearched(p0: RegeocodeResult?, p1: Int) {
            LogHelper.logError("${getLogTag(activity)}[onRegeocodeSearched]", "${p0?.toString()}")
            if (p1 != AMapException.CODE_AMAP_SUCCESS || p0?.regeocodeAddress == null) return
            val g = GeocodeAddress().also {
                it.formatAddress = p0?.regeocodeAddress?.formatAddress
                it.province = p0?.regeocodeAddress?.province
                it.city = p0?.regeocodeAddress?.city
                it.country = p0?.regeocodeAddress?.country
                it.district = p0?.regeocodeAddress?.district
                // The coordinate comes from the query, which is the selected tip's point, not from
                // any point in the reverse-geocode answer.
                it.latLonPoint = p0?.regeocodeQuery?.point
            }

            EventBus.getDefault().post(EventMessage(3000, g))
            activity.finish()
        }
    }
    /**
     * The query is limited to the city named by cityName through cityLimit. Results arrive
     * asynchronously through tipsListener into onPoiSearched.
     */
    private fun searchTips(formatAddress: String) {
        val query = InputtipsQuery(formatAddress, cityName)
        val inputtips = Inputtips(this, query)
        query.cityLimit=true
        inputtips.setInputtipsListener(tipsListener)
        inputtips.requestInputtipsAsyn()
    }
    override fun onCameraChange(p0: CameraPosition?) {
    }

    /**
     * Only mode 0, meaning a user pan or the move after a location fix, turns the centre pixel
     * into a coordinate and reverse-geocodes it with radius 2000. The modes set for list taps and
     * search results fall through.
     */
    override fun onCameraChangeFinish(p0: CameraPosition?) {
        when (mode) {
            0 -> {
                val lp1 =
                    aMap!!.projection.fromScreenLocation(Point(centerX, centerY))
                currentPoint = LatLonPoint(lp1.latitude, lp1.longitude)
                Log.e("dev", "lat:${lp1.latitude}")
                Log.e("dev", "lon:${lp1.longitude}")
                val query = RegeocodeQuery(currentPoint, 2000f, GeocodeSearch.AMAP)
                geocoderSearch.getFromLocationAsyn(query)
            }
        }
        // Each finished camera move resets mode to 0, so the next manual pan is geocoded again.
        mode = 0
    }

    /**
     * The MapView is destroyed before the base class's onDestroy runs.
     */
    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
        RxBus.getInstance().dispose(disposable)
    }

    /**
     * With LOCATION_TYPE_LOCATE this runs after a location fix. It clears the search text and sets
     * mode 0, so the camera move below ends in a reverse-geocode of the new position.
     */
    override fun onMyLocationChange(p0: Location?) {
        mode = 0
        val mapBinding = binding as MapActivityBinding?
        mapBinding?.searchInput?.setText("")
        currentPoint = LatLonPoint(p0?.latitude!!, p0.longitude)
        LogHelper.logError("${getLogTag(this)}[onMyLocationChange]", "哈哈哈")
        // Moves to zoom 15 and tilt 30 at bearing 0 over 1000 ms.
        aMap?.animateCamera(CameraUpdateFactory.newCameraPosition(CameraPosition(LatLng(p0.latitude, p0.longitude),
            15f,0f,30f)), 1000L, null)

    }

    /**
     * The MapView gets the pause, resume and state-saving calls of its host activity.
     */
    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }
}
