/*
 * Performs an asynchronous reverse geocode with the AMap search SDK. Each call creates a new
 * GeocodeSearch, attaches a listener wrapping the caller's AddressCallback, and asks for the
 * address near a point. The SDK later reports to that listener, which logs the raw result and
 * forwards only the formatted address string. Callers must therefore expect the answer through the
 * callback, not as a return value.
 */
package app.util

import android.content.Context
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import timer.LogHelper
import listener.AddressCallback

object AddressLookup {
    private val TAG = AddressLookup::class.java.simpleName

    fun reverseGeocode(
        context: Context,
        longitude: Double,
        latitude: Double,
        amapQueryPoiAddressListener: AddressCallback
    ) {
        val mGeocodeSearch = GeocodeSearch(context)
        val listener: OnGeocodeSearchListener = ReverseGeocodeListener(amapQueryPoiAddressListener)
        mGeocodeSearch.setOnGeocodeSearchListener(listener)
        // LatLonPoint takes latitude first, so the order is reversed from this method's
        // longitude-then-latitude parameters. 200f is the search radius and "autonavi" the
        // coordinate type.
        val query = RegeocodeQuery(LatLonPoint(latitude, longitude), 200f, "autonavi")
        mGeocodeSearch.getFromLocationAsyn(query) // 设置异步逆地理编码请求
    }

    private class ReverseGeocodeListener(
        private val callback: AddressCallback
    ) : OnGeocodeSearchListener {

        /**
         * Only reverse queries are issued here, so forward-geocode results never need handling.
         */
        override fun onGeocodeSearched(p0: GeocodeResult?, p1: Int) {
            // do nothing
        }

        override fun onRegeocodeSearched(result: RegeocodeResult?, i: Int) {
            LogHelper.logError(TAG + "[onRegeocodeSearched]", result.toString() + "")
            val address_formatted = result?.regeocodeAddress?.formatAddress
            // When the result or its formatted address is null, for example on a failed search
            // code, the callback receives null.
            callback.onAddress(address_formatted)
        }
    }
}
