/*
 * Both calls go through post, which sends an empty body with the saved token as a Bearer header
 * and parses the reply as JSON. Each public call starts its own thread and returns at once, so
 * callers learn nothing of the outcome. Only refreshToken changes stored state.
 */
package com.dravevel.resource.resource.investigation.utils

import com.dravevel.baselib.utils.SPUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** The OA token of the portal: renewing it, and giving up this device's binding. */
object BindDevice {

    /** Renews the saved token off the main thread and saves the new token and expiry. */
    fun refreshToken() {
        Thread {
            try {
                val json = post("http://portal.example/rest/refreshToken")
                // A nonzero code leaves the old token and expiry in place.
                if (json.getInt("code") == 0) {
                    val data = json.getJSONObject("data")
                    SPUtils.getInstance().put("token", data.getString("token"))
                    SPUtils.getInstance().put("expireTime", data.getString("expireTime"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /** Tells the portal, with the saved token, that this device no longer holds the session. */
    fun getOATokenToRemoveBind() {
        Thread {
            try {
                post("http://portal.example/rest/removeBind")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    private fun post(url: String): JSONObject {
        val request = Request.Builder().url(url)
            .addHeader("Authorization", "Bearer " + SPUtils.getInstance().getString("token"))
            .post("".toRequestBody())
            .build()
        // Runs on the caller's thread; both callers invoke it from their own worker.
        return JSONObject(OkHttpClient().newCall(request).execute().body!!.string())
    }
}
