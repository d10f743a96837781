/*
 * Checks for a newer build. The request, the parsing and the version compare all run on a worker
 * thread, and only a newer result moves to the UI thread. There the caller gets the URL before the
 * dialog appears, and it must start the download itself once its permission result for code 1003
 * arrives.
 */
package com.dravevel.baselib.version

import android.Manifest
import android.app.Activity
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

object VersionCheck {

    /**
     * Called on the UI thread with the download URL, before the user has answered.
     */
    interface onDownUrlGet {
        fun onGet(downurl: String)
    }

    /**
     * Asks the update server at url for appId's newest version, off the main thread. When it is newer
     * than the installed one, hands its download URL on and asks the user; yes asks for the storage
     * permission with request code 1003, whose answer starts the download.
     */
    fun checkUpdate(activity: Activity, url: String, appId: String, onDownUrlGet: onDownUrlGet) {
        Thread {
            try {
                val request = Request.Builder().url("$url?appId=$appId").build()
                val json = JSONObject(OkHttpClient().newCall(request).execute().body!!.string())
                val data = json.getJSONObject("data")
                val installed = activity.packageManager.getPackageInfo(activity.packageName, 0).versionCode
                // Both tests must pass. With versionCode 12 and installed 11 the update is
                // offered, while 11, or any nonzero code, shows nothing.
                if (json.getInt("code") == 0 && data.getInt("versionCode") > installed) {
                    activity.runOnUiThread {
                        onDownUrlGet.onGet(data.getString("downUrl"))
                        AlertDialog.Builder(activity)
                            .setMessage("发现新版本 " + data.optString("versionName") + "，是否更新？")
                            .setPositiveButton("更新") { _, _ ->
                                ActivityCompat.requestPermissions(
                                    activity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1003
                                )
                            }
                            .setNegativeButton("取消", null)
                            .show()
                    }
                }
            } catch (e: Exception) {
                // Network, JSON or package errors end the check with no dialog.
                e.printStackTrace()
            }
        }.start()
    }
}
