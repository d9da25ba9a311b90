// Stand-in for AMap search SDK (needs the AMap service and a key): a forward-geocode answer (never produced: the app only reverse-geocodes).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
