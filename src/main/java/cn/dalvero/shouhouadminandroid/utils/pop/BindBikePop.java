/*
 * Bottom popup for binding a bike to a repair work order. The user enters a phone number, and
 * search loads that account's bikes into the list. Tapping a row selects one bike, and bind posts
 * the selected bike's barcode and buy date together with the order code. The progress bar and
 * status text are shown during both requests, and the bind outcome goes to the listener given to
 * setBindBikeInfoResultListener. setPhone must run before onCreate for its value to prefill the
 * input, and dismissing clears the list and the selection.
 */
package cn.dalvero.shouhouadminandroid.utils.pop;

import com.chad.library.adapter.base.BaseQuickAdapter;

import listener.BindBikeInfoListener;

import app.repository.AccountRepository;
import app.repository.WorkOrderRepository;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import cn.dalvero.shouhouadminandroid.R;
import cn.dalvero.shouhouadminandroid.common.adapter.BindBikeAdapter;
import cn.dalvero.shouhouadminandroid.common.bean.BindBikeInfoBean;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;
import cn.dalvero.shouhouadminandroid.common.net.base.OkhttpException;
import cn.dalvero.shouhouadminandroid.common.postBean.PostBindBikeBean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.RequestBodyFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BindBikePop extends BaseBottomPopupView implements View.OnClickListener {
    private AppCompatEditText phoneInput;
    private AppCompatButton searchButton;
    private RecyclerView resultList;
    private ProgressBar progressBar;
    private AppCompatTextView statusText;
    private AppCompatButton bindButton;

    private BindBikeAdapter bikeAdapter;
    /**
     * Created once in onCreate and reused for every bind; each submit overwrites all three of its
     * fields.
     */
    private PostBindBikeBean postBean;

    private BindBikeInfoListener bindResultListener;

    /**
     * Stays empty until setOrderCode runs, and submitBind refuses to send while it is empty.
     */
    private String orderCode = "";

    /**
     * Copied into the input only in onCreate, so a later setPhone does not change the shown text.
     */
    private String phone = "";

    /**
     * Backing list of bikeAdapter, so it is only changed in place with clear and addAll and is
     * never replaced.
     */
    private List<BindBikeInfoBean> bikeList = new ArrayList<>();
    /**
     * Position in bikeList of the selected row, or -1 for none. It is set back to -1 whenever
     * bikeList is cleared, so it never points past the list's end.
     */
    private int selectedIndex = -1;

    public BindBikePop(Context context) {
        super(context);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        phoneInput = findViewById(R.id.et_mobile);
        searchButton = findViewById(R.id.btn_search);
        resultList = findViewById(R.id.rv_bike);
        progressBar = findViewById(R.id.progressBar);
        statusText = findViewById(R.id.tv_load_fail);
        bindButton = findViewById(R.id.btn_bind);


        postBean = new PostBindBikeBean();

        searchButton.setOnClickListener(this);
        bindButton.setOnClickListener(this);

        bikeAdapter = new BindBikeAdapter(R.layout.recycler_item_bind_bike_info, bikeList);
        // Item clicks are routed to onBikeItemClick, which keeps selectedIndex and the rows'
        // selected flags in step.
        bikeAdapter.setOnItemClickListener((adapter, view, position) -> onBikeItemClick(adapter, view, position));
        resultList.setAdapter(bikeAdapter);

        phoneInput.setText(phone);
    }


    @Override
    public void dismiss() {
        // Clears the previous results and selection before the popup runs its own dismiss() step.
        resetState();
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_search:
                // Only a blank or whitespace-only entry is rejected here; the number's format is
                // not checked.
                if (TextUtils.isEmpty(phoneInput.getText().toString().trim())) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // The keyboard is hidden before the request starts, so the list and status text
                // are not covered while results load.
                KeyboardUtils.hideSoftInput(phoneInput);
                queryBike();
                break;
            case R.id.btn_bind:
                submitBind();
                break;
        }
    }

    public void setBindBikeInfoResultListener(BindBikeInfoListener listener) {
        this.bindResultListener = listener;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * 提交绑定车辆信息
     */
    private void submitBind() {

        // Selection is checked first; because selectedIndex is -1 whenever the list is empty, a
        // non-empty list is expected past this point.
        if (selectedIndex == -1) {
            ToastUtils.showShort("请选择需要绑定的车辆");
            return;
        }

        if (bikeList.size() == 0) {
            ToastUtils.showShort("请先查询车辆信息");
            return;
        }

        if (TextUtils.isEmpty(orderCode)) {
            ToastUtils.showShort("维修工单编码为空");
            return;
        }

        final BindBikeInfoBean selectedBike = bikeList.get(selectedIndex);
        postBean.setProductBarCode(selectedBike.getProductBarCode());
        postBean.setOrderCode(orderCode);
        postBean.setBikeBuyDate(selectedBike.getBuyDate());

        progressBar.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("正在绑定车辆信息");


        // The bind request body is postBean serialized to JSON and sent through
        // WorkOrderRepository.queryOrderById.
        WorkOrderRepository.getInstance().queryOrderById(RequestBodyFactory.create(GsonUtils.toJson(postBean)),
                new BaseObserver() {

                    @Override
                    public void onSuccess(HttpResponse next) {
                        // The response body is not read; reaching onSuccess alone is reported as a
                        // successful bind.
                        if (bindResultListener != null) {
                            // Uses the selection taken when the request was sent; a new query in
                            // between could clear the list first.
                            bindResultListener.onBindResult(true, selectedBike);
                        }
                    }


                    @Override
                    public void onFail(OkhttpException e) {
                        if (bindResultListener != null) {
                            // On failure the listener receives false and a null bike, so it must
                            // handle null.
                            bindResultListener.onBindResult(false, null);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                        // Hides the progress bar and status text that submitBind made visible
                        // before sending.
                        progressBar.setVisibility(View.INVISIBLE);
                        statusText.setVisibility(View.INVISIBLE);

                    }
                });
    }

    /**
     * 选中车辆进行绑定
     */
    private void onBikeItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Example: with row 2 selected, tapping row 5 marks row 5, unmarks row 2 and refreshes
        // both. Tapping row 2 again changes nothing, so a selection can be moved but not cleared.
        if (selectedIndex == -1) {
            bikeList.get(position).setSelected(true);
            bikeAdapter.notifyItemChanged(position);
        } else {
            if (selectedIndex != position) {
                bikeList.get(position).setSelected(true);
                bikeList.get(selectedIndex).setSelected(false);
                bikeAdapter.notifyItemChanged(position);
                bikeAdapter.notifyItemChanged(selectedIndex);
            }
        }
        // Recorded after the flags change, so the else branch above still sees the previous index.
        selectedIndex = position;
    }

    /**
     * 查询车辆信息
     */
    private void queryBike() {
        progressBar.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("获取数据中");
        AccountRepository.getInstance().queryInfo(
                phoneInput.getText().toString().trim(),
                new BaseObserver() {
                    @Override
                    public void onSuccess(HttpResponse next) {
                        // The old selection is dropped before the list is replaced, so a stale
                        // index cannot point into the new bikes.
                        selectedIndex = -1;
                        bikeList.clear();
                        // The response data is added as the bike list through a raw cast, and row
                        // flags come fresh from the response.
                        bikeList.addAll((Collection) next.getData());
                        bikeAdapter.notifyDataSetChanged();

                        // An empty result keeps the status text visible with "暂无数据" instead of
                        // hiding it.
                        if (((List) next.getData()).size() == 0) {
                            statusText.setVisibility(View.VISIBLE);
                            statusText.setText("暂无数据");
                        } else {
                            statusText.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Only the progress bar is hidden here; whether the status text stays
                        // visible is decided in onSuccess.
                        progressBar.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * 重置状态
     */
    private void resetState() {
        selectedIndex = -1;
        bikeList.clear();
        // bikeAdapter is null if dismiss runs before onCreate, so only the list and index are
        // reset then.
        if (bikeAdapter != null) {
            bikeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_bind_bike;
    }
}
