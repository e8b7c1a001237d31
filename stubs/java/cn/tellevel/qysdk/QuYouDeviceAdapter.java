package cn.tellevel.qysdk;

import android.content.Context;

import cn.tellevel.qysdk.adapter.IQYDeviceAdapter;
import cn.tellevel.qysdk.model.QyGameConfig;

/**
 * 中文说明：签名容器的替身（stand-in）：签名容器的 cpid 取自 meta-data QY_SIGN_CPID。
 * English: Stand-in for the signing container: its cpid is the manifest's meta-data QY_SIGN_CPID.
 */
public class QuYouDeviceAdapter implements IQYDeviceAdapter {
    @Override
    public String getSignCpid(Context context) {
        return QyGameConfig.metaText(context, "QY_SIGN_CPID");
    }
}
