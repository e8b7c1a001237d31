package cn.tellevel.qysdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import cn.tellevel.qysdk.adapter.IQYDeviceAdapter;

/**
 * 中文说明：签名容器的替身（stand-in）：签名容器的 cpid 取自 meta-data QY_SIGN_CPID。
 * English: Stand-in for the signing container: its cpid is the manifest's meta-data QY_SIGN_CPID.
 */
public class QuYouDeviceAdapter implements IQYDeviceAdapter {
    @Override
    public String getSignCpid(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            Object value = metaData != null ? metaData.get("QY_SIGN_CPID") : null;
            return value != null ? String.valueOf(value) : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
