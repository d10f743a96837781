/*
 * Runs one download per start command on its own thread and saves it in the app's cache. It then
 * opens the installer through a FileProvider URI. The service stops that start id when the thread
 * ends, whether or not the download worked.
 */
package com.dravevel.baselib.version.service

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.core.content.FileProvider
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File

/** Downloads the file at "updatepath" and hands it to the system's package installer. */
class UpdateService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val appName = intent?.getStringExtra("app_name")
        val path = intent?.getStringExtra("updatepath")!!
        Thread {
            try {
                // Each app name maps to one file under cacheDir/update, so a later download of the
                // same name overwrites it.
                val file = File(cacheDir, "update/$appName.apk")
                file.parentFile!!.mkdirs()
                val body = OkHttpClient().newCall(Request.Builder().url(path).build()).execute().body!!
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                // The authority must match a declared FileProvider, or this throws and no
                // installer opens.
                val uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
                startActivity(
                    Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, "application/vnd.android.package-archive")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            stopSelf(startId)
        }.start()
        return START_NOT_STICKY
    }
}
