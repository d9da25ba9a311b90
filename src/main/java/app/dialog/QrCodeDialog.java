/*
 * Modal dialog that shows a QR code. showQrCode renders the given string into a 280 by 280 bitmap
 * with HMS ScanUtil, and Glide puts it into the image view. The dialog ignores back and outside
 * taps, so the close button, which cancels it, is the user's way out.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import cn.dalvero.shouhouadminandroid.R;

import com.bumptech.glide.Glide;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsBuildBitmapOption;
import com.huawei.hms.ml.scan.HmsScanBase;

/**
 * 二维码对话框
 */
public class QrCodeDialog extends BaseDialog {

    private AppCompatImageView closeButton;
    private AppCompatImageView qrImage;

    private String qrUrl = "";
    private HmsBuildBitmapOption bitmapOption;

    public QrCodeDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_pay_qr_code;
    }

    @Override
    protected void initViews() {
        closeButton = findViewById(R.id.closeButton);
        qrImage = findViewById(R.id.qrImage);

        closeButton.setOnClickListener(this::onCloseClick);

        bitmapOption = new HmsBuildBitmapOption.Creator()
                .setBitmapMargin(0)
                .setBitmapColor(Color.BLACK)
                .setBitmapBackgroundColor(Color.WHITE)
                .create();
    }

    @Override
    protected void onViewCreated() {
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * At 0.7, a 1080-pixel-wide screen gives a 756-pixel-wide dialog, narrower than the base
     * default of 0.85.
     */
    @Override
    protected float getWidthRatio() {
        return 0.7f;
    }

    private void onCloseClick(View view) {
        cancel();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Call this after construction, because qrImage is bound in initViews. If building the bitmap
     * throws, the stack trace is printed and the image keeps whatever it showed before.
     */
    public void showQrCode(String qrUrl) {
        this.qrUrl = qrUrl;
        Log.e("payQRUrl", qrUrl);
        try {
            Glide.with(qrImage)
                    .load(ScanUtil.buildBitmap(this.qrUrl, HmsScanBase.QRCODE_SCAN_TYPE, 280, 280, null))
                    .into(qrImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
