package cache

/**
 * The PCDS custom report being built across the PCDS screens: reportParams is sent as the
 * report's "report" map and reportExtras as its "record" map. Both receive the same keys.
 */
object ChildLockStatusCache {
    @JvmField
    val reportParams = HashMap<String, Any>()

    @JvmField
    val reportExtras = HashMap<String, Any>()

    // The PCDS screens also name the two maps statusMap/getBatteryMap() and extraMap/getBatteryMapCopy().
    val statusMap get() = reportParams
    val extraMap get() = reportExtras
    fun getBatteryMap() = reportParams
    fun getBatteryMapCopy() = reportExtras
}
