/*
 * Builds a client-info notification and passes it to ao for sending; run exits early on either
 * guard, otherwise fills the notification's map with an identifier string, whatever az contributes
 * and a space id.
 */
package com.xiaomi.mipush.sdk;

import android.text.TextUtils;

import androidx.appcompat.widget.h0_2;

import com.xiaomi.push.az;
import com.xiaomi.push.bo;
import com.xiaomi.push.hh;
import com.xiaomi.push.hr;
import com.xiaomi.push.ig;
import com.xiaomi.push.service.bd;

import java.util.HashMap;

final class ClientInfoUpdateTask implements Runnable {

    
    public ClientInfoUpdateTask() {}
    
    @Override
    public void run() {
        if (com.xiaomi.push.j_2.d_4()) {
            return;
        }
        // Stops only when i_2.c returns null and az's check is false; either one passing lets the
        // report continue.
        if (com.xiaomi.push.i_2.c(MiPushClient.sContext) == null && !az.a(MiPushClient.sContext).a()) {
            return;
        }
        ig notification = new ig();
        notification.b(b_2.a_6(MiPushClient.sContext).a_7());
        notification.c(hr.ClientInfoUpdate.a_6);
        notification.a(bd.a());
        // The map must exist before the a_8() puts below.
        notification.a(new HashMap());
        String imeiStr = "";
        String imei = com.xiaomi.push.i_2.c(MiPushClient.sContext);
        if (!TextUtils.isEmpty(imei)) {
            // only the hashed identifier is reported
            imeiStr = android.support.v4.media.c_2.d("").append(bo.a(imei)).toString();
        }
        String meid = com.xiaomi.push.i_2.e(MiPushClient.sContext);
        // meid is only appended to a non-empty hashed value, giving "hash,meid"; meid alone is
        // never sent.
        if (!TextUtils.isEmpty(imeiStr) && !TextUtils.isEmpty(meid)) {
            imeiStr = h0_2.e(imeiStr, ",", meid);
        }
        if (!TextUtils.isEmpty(imeiStr)) {
            notification.a_8().put("imei_md5", imeiStr);
        }
        // az sees the map with imei_md5 already set but before space_id is added.
        az.a(MiPushClient.sContext).a(notification.a_8());
        int spaceId = com.xiaomi.push.i_2.a();
        // A negative id is left out, while 0 is still sent.
        if (spaceId >= 0) {
            notification.a_8().put("space_id", Integer.toString(spaceId));
        }
        ao.a(MiPushClient.sContext).a(notification, hh.Notification, false, null);
    }

}
