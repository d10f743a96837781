/*
 * Reads the account and password from the form, posts them on a worker thread, and returns to the
 * UI thread to open MainActivity or show why login failed. login blocks on the network, so it is
 * only called off the main thread. It writes every session key to SPUtils before returning null,
 * so the main screen starts with a full session.
 */
package com.dravevel.resource.resource.investigation.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.newjava.MainActivity
import com.dravevel.resource.resource.investigation.utils.HelpUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/** Signs in at the portal, saves the session it gives, and opens the main screen. */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        val error = findViewById<TextView>(R.id.tv_error)
        findViewById<Button>(R.id.btn_login).setOnClickListener {
            // The fields are read on the UI thread before the worker starts, because views must
            // not be touched from another thread.
            val body = JSONObject()
                .put("account", findViewById<EditText>(R.id.et_account).text.toString())
                .put("password", findViewById<EditText>(R.id.et_password).text.toString())
            Thread {
                // Null means success. Any thrown error, whether from the network or the parsing,
                // becomes the generic network message instead.
                val reason = try {
                    login(body.toString())
                } catch (e: Exception) {
                    "网络异常，请稍后重试"
                }
                runOnUiThread {
                    if (reason == null) {
                        startActivity(Intent(this, MainActivity::class.java))
                        finish()
                    } else {
                        error.text = reason
                    }
                }
            }.start()
        }
    }

    /** Gives null when the portal accepts the account, otherwise the reason it refuses. */
    private fun login(body: String): String? {
        val request = Request.Builder().url("http://portal.example/rest/login")
            .post(body.toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        val json = JSONObject(OkHttpClient().newCall(request).execute().body!!.string())
        if (json.getInt("code") != 0) {
            return json.optString("msg")
        }
        val data = json.getJSONObject("data")
        for (key in HelpUtils.sessionKeys) {
            // Every key in sessionKeys must be present in data; a missing one throws, and the
            // click then shows the network message.
            SPUtils.getInstance().put(key, data.getString(key))
        }
        return null
    }
}
