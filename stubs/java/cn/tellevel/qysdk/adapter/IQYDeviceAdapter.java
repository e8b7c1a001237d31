package cn.tellevel.qysdk.adapter;

import android.content.Context;

/**
 * 中文说明：渠道 SDK 的替身（stand-in）：签名容器适配接口。
 * English: Stand-in for the channel SDK: the signing container's adapter.
 */
public interface IQYDeviceAdapter {
    String getSignCpid(Context context);
}
