/*
 * Shows a centered popup that lists send-order records in a RecyclerView. Data can arrive before
 * or after the view exists: setSendOrderRecordsData either fills the shared backing list directly
 * or, once onCreate has bound the adapter, swaps the list contents on the main thread with remove
 * and insert notifications.
 */
package cn.dalvero.shouhouadminandroid.utils.pop

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import cn.dalvero.shouhouadminandroid.R
import cn.dalvero.shouhouadminandroid.common.adapter.SendOrderRecordsAdapter2
import cn.dalvero.shouhouadminandroid.common.bean.SendOrderRecordsData

import com.lxj.xpopup.core.CenterPopupView

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SendOrderRecordsPop(context: Context) : CenterPopupView(context) {

    private var recyclerView: RecyclerView? = null

    private val sendOrderRecordsList = ArrayList<SendOrderRecordsData>()
    private lateinit var sendOrderRecordsAdapter: SendOrderRecordsAdapter2

    override fun getImplLayoutId(): Int {
        return R.layout.view_send_order_records
    }

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recyclerView)
        sendOrderRecordsAdapter =
            SendOrderRecordsAdapter2(R.layout.item_user_information_dispatch_order, sendOrderRecordsList)
        recyclerView?.adapter = sendOrderRecordsAdapter
        // Records set before onCreate are already in the list, so the adapter is told about them
        // here; an empty list skips the notification.
        if (sendOrderRecordsList.size > 0) {
            sendOrderRecordsAdapter.notifyItemRangeInserted(0, sendOrderRecordsList.size)
        }
    }

    fun setSendOrderRecordsData(sendOrderRecordsData: List<SendOrderRecordsData>) {
        // A null recyclerView means onCreate has not run and the adapter does not exist yet, so
        // only the list is filled.
        if (recyclerView == null) {
            //initData数据 初始化
            sendOrderRecordsList.clear()
            sendOrderRecordsList.addAll(sendOrderRecordsData)
        } else {
            // The old range is reported removed before clearing and the new range inserted after
            // refilling; for example, 3 old and 5 new rows give remove(0,3) and then insert(0,5).
            GlobalScope.launch(Dispatchers.Main, CoroutineStart.DEFAULT) {
                //少的
                sendOrderRecordsAdapter.notifyItemRangeRemoved(0, sendOrderRecordsList.size)
                sendOrderRecordsList.clear()
                sendOrderRecordsList.addAll(sendOrderRecordsData)
                //新的
                sendOrderRecordsAdapter.notifyItemRangeInserted(0, sendOrderRecordsList.size)
            }
        }
    }
}
