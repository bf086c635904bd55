/*
 * Background WorkManager job that sends the token stored under SPPARAM_PUSH_TOKEN and the selected
 * country ID to the shop API through updateSettings. It logs the reply, reports success, and asks
 * for a retry when the call throws.
 */
package com.app.sefamerve.utils

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.blankj.utilcode.util.LogUtils
import network.ShopApiClient
import prefs.SharedPrefs

/** Создание вам задачи для отправки данных */
class SendDataWorker(
    context: Context, workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): ListenableWorker.Result {
        val service = ShopApiClient().createService()

        val token = SharedPrefs.getInstance().getString("SPPARAM_PUSH_TOKEN")
        try {
            // The country ID is stored as an Int and sent as its decimal string; when nothing is
            // stored, 215 is sent.
            val countryID = SharedPrefs.getInstance().getInt("SPPARAM_SELECTED_COUNTRY_ID", 215).toString()
            val result = service.updateSettings(deviceId = token, countryCode = countryID)
            LogUtils.d("SEND_DATA_WORKER result ${result.result}")
        } catch (ex: Exception) {
            LogUtils.e(ex)
            // A failed upload is tried again later.
            return ListenableWorker.Result.retry()
        }

        return ListenableWorker.Result.success()
    }
}
