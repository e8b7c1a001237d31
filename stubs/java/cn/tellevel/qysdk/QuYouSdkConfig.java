package cn.tellevel.qysdk;

import android.content.Context;
import android.text.TextUtils;

import cn.tellevel.qysdk.adapter.IQYDeviceAdapter;
import cn.tellevel.qysdk.storage.QyStorage;
import cn.tellevel.qysdk.utils.FLogUtils;

/**
 * 中文说明：渠道 SDK 的替身（stand-in）：游戏 id、渠道 cpid 与 UA 后缀的配置。
 * English: Stand-in for the channel SDK: the game id, channel cpid and user-agent suffix.
 */
public final class QuYouSdkConfig {
    private static final QuYouSdkConfig INSTANCE = new QuYouSdkConfig();

    private String gameId = "";
    private String cpid = "";
    private String diyUa = "";

    private QuYouSdkConfig() {
    }

    public static QuYouSdkConfig getInstance() {
        return INSTANCE;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getCpid() {
        return cpid;
    }

    public void setCpid(String cpid) {
        this.cpid = cpid;
    }

    public String getDiyUa() {
        return diyUa;
    }

    public void setDiyUa(String diyUa) {
        this.diyUa = diyUa;
    }

    // 中文说明：SDK 自身的校验未重建，只记录参数。English: the SDK's own check is not rebuilt; it logs its argument.
    public void check(String value) {
        FLogUtils.getInstance().d("QuYouSdkConfig.check -> " + value);
    }

    /*
     * 中文说明：签名容器未给出 cpid 时，使用已保存的 cpid，否则保留 QyGameConfig 读出的 QY_CPID。
     * English: Without the signing container's cpid, use the saved cpid, else keep QY_CPID read by QyGameConfig.
     */
    public void initCPid(IQYDeviceAdapter adapter, Context context) {
        String savedCpid = QyStorage.getCpid();
        if (!TextUtils.isEmpty(savedCpid)) {
            cpid = savedCpid;
        }
        FLogUtils.getInstance().d("QuYouSdkConfig.initCPid -> savedCpid=" + savedCpid + ", cpid=" + cpid);
    }
}
