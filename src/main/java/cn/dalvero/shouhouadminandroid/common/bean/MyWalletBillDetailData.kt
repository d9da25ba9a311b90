/*
 * Pairs one date string with a mutable list of wallet bill records.
 */
package cn.dalvero.shouhouadminandroid.common.bean

import java.util.ArrayList

data class MyWalletBillDetailData(
    var date:String,
    var data:ArrayList<WalletBillData>
)
