/*
 * Receives the user's permission list for MainActivity's order button and picks which
 * order-creation screen to open. When at least one entry's name contains the phrase checked in
 * hasBuildPermission, ServiceCreateOrderActivity opens; otherwise RepairCreateOrderActivity does.
 * A null response or an empty list opens nothing, though the loading indicator is still hidden.
 */
package cn.dalvero.shouhouadminandroid.common.ui.activity;

import android.content.Intent;

import java.util.List;
import java.util.stream.Collectors;

import cn.dalvero.shouhouadminandroid.common.bean.UserPermissionData;
import cn.dalvero.shouhouadminandroid.common.net.base.BaseObserver;
import cn.dalvero.shouhouadminandroid.common.net.base.HttpResponse;

class PermissionObserver extends BaseObserver<List<UserPermissionData>> {
    final MainActivity activity;
    PermissionObserver(MainActivity activity) {
        this.activity = activity;
    }

    private static boolean hasBuildPermission(UserPermissionData x) {
        // A substring match, so any permission name that contains the phrase counts.
        return x.getPermname().contains("自建工单-可派单");
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Hides the loading indicator shown by the icon click; it runs in onFinish so it does not
        // depend on onSuccess.
        activity.hideLoadingLater();
    }

    @Override
    public void onSuccess(HttpResponse<List<UserPermissionData>> response) {
        if (response != null && response.getData() != null && response.getData().size() > 0) {
            List<UserPermissionData> countries = response.getData().stream()
                    .filter(PermissionObserver::hasBuildPermission)
                    .collect(Collectors.toList());
            if (countries != null && countries.size() > 0) {
                activity.startActivity(new Intent(activity, ServiceCreateOrderActivity.class));
            } else {
                activity.startActivity(new Intent(activity, RepairCreateOrderActivity.class));
            }
        }

    }
}
