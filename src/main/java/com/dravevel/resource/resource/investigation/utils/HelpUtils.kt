/*
 * exitLogin blanks every session key at once on the calling thread, then posts the jump to login.
 * NEW_TASK with CLEAR_TASK empties the back stack, so no screen of the old session remains.
 */
package com.dravevel.resource.resource.investigation.utils

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.resource.resource.investigation.App
import com.dravevel.resource.resource.investigation.ui.LoginActivity

/** Callable from any thread: the work is posted to the main thread. */
object HelpUtils {
    /** The saved session: what a login saves and exitLogin clears. */
    val sessionKeys = listOf("account", "phone", "token", "expireTime", "region")

    fun exitLogin(context: Context) {
        for (key in sessionKeys) {
            SPUtils.getInstance().put(key, "")
        }
        Handler(Looper.getMainLooper()).post {
            context.startActivity(
                Intent(context, LoginActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
    }

    fun showToast(text: String) {
        // Uses the application context, so a toast can show after the caller's screen is gone;
        // App.onCreate must have run.
        Handler(Looper.getMainLooper()).post { Toast.makeText(App.instance, text, Toast.LENGTH_SHORT).show() }
    }
}
