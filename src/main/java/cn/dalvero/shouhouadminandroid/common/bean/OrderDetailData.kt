/*
 * Holds one order's details as a flat record of customer, repairer, location, time, comment,
 * fault, fee and dealer fields, all kept as strings except the Boolean comment flag, plus the
 * order's log records and detail rows as two mutable lists.
 */
package cn.dalvero.shouhouadminandroid.common.bean

/**
 * As a data class, equals, hashCode and toString cover every constructor property, and copy() is
 * shallow, so a copy shares both list instances and an item added through one object shows in the
 * other.
 */
data class OrderDetailData(
        var orderCode: String,
        var usercode: String,
        var userName: String,
        var cellPhone: String,
        var repairerId: String,
        var repairerName: String,
        var repairerPhone: String,
        var orderStatus: String,
        var longitude: String,
        var latitude: String,
        var createTime: String,
        var finishTime: String,
        var orderType: String,
        var address: String,
        var takeOrderTime: String,
        var commentted: Boolean,
        var commentScore: String,
        var commentText: String,
        var commentGrade: String,
        var province: String,
        var city: String,
        var county: String,
        var bikeFault: String,
        var faultDesc: String,
        var productBarCode: String,
        var repairResult: String,
        var payMethod: String,
        var repairStartTime: String,
        var settleplatfee: String,
        var totalFee: String,
        var actualTotalFee: String,
        var dealerCode: String,
        var dealerName: String,
        var subDealerCode: String,
        var subDealerName: String,
        var departureFeeCustomer: String,
        var orderLogBOList: MutableList<SendOrderRecordsData>,
        var orderDetailList: MutableList<OrderDetailListData>
) {
}
