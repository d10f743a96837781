/*
 * Holds one call that asks the portal for the H5 token, authorizing with the saved login token,
 * and stores the reply in SPUtils; the call returns at once and the saved value changes later.
 */
package com.dravevel.resource.resource.investigation.web

import com.dravevel.baselib.utils.SPUtils
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

object RequestHtmlData {

    /** Fetches, off the main thread, the token the H5 pages use, and saves it as "h5Token". */
    fun getH5Token(type: Int) {
        Thread {
            try {
                val request = Request.Builder().url("http://portal.example/rest/h5Token?type=$type")
                    .addHeader("Authorization", "Bearer " + SPUtils.getInstance().getString("token"))
                    .build()
                // Any failure, whether from the network, a missing body or JSON without the
                // expected keys, ends in the catch and leaves the earlier h5Token as it was.
                val json = JSONObject(OkHttpClient().newCall(request).execute().body!!.string())
                // Only code 0 saves; any other code is dropped without a message.
                if (json.getInt("code") == 0) {
                    SPUtils.getInstance().put("h5Token", json.getString("data"))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }
}
