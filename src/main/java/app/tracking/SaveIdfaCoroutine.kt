/*
 * Reads the advertising ID on an IO coroutine and stores it under SPPARAM_IDFA, casting to the
 * Huawei or Google info type according to isHuawei.
 */
package app.tracking

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.huawei.hms.ads.identifier.AdvertisingIdClient
import common.isHuawei
import identifier.AdIdProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import prefs.SharedPrefs

fun Context.saveIdfa() {
    // A new scope is created on every call and not kept.
    CoroutineScope(Dispatchers.IO).launch {
        try {
            val adInfo = AdIdProvider.getInfo(this@saveIdfa)
            SharedPrefs.getInstance().put(
                "SPPARAM_IDFA",
                if (isHuawei) (adInfo.hInstance as AdvertisingIdClient.Info).id
                else (adInfo.gInstance as com.google.android.gms.ads.identifier.AdvertisingIdClient.Info).id
            )
        } catch (e: Exception) {
            // Any failure, including a failed cast, is logged and shown as a short toast.
            com.blankj.utilcode.util.LogUtils.e("getIdfa", e)
            ToastUtils.showShort(e.toString())
        }
    }
}
