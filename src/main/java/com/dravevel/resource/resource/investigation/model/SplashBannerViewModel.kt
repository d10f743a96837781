/*
 * Loads the splash banners for a screen to observe. getBanner makes the request on a worker thread
 * and posts the list to bannerImg, whose observers receive it on the main thread.
 */
package com.dravevel.resource.resource.investigation.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dravevel.provider.bean.BannerImgBean
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

class SplashBannerViewModel : ViewModel() {
    /**
     * Holds no value until the first getBanner finishes; each run then posts one list, possibly
     * empty.
     */
    val bannerImg = MutableLiveData<MutableList<BannerImgBean>>()

    /** Fetches the banners off the main thread; a failed request posts an empty list. */
    fun getBanner() {
        Thread {
            val banners = try {
                val request = Request.Builder().url("http://portal.example/rest/banners").build()
                val json = JSONObject(OkHttpClient().newCall(request).execute().body!!.string())
                if (json.getInt("code") == 0) {
                    // data is a JSON array string that Gson reads into BannerImgBean objects,
                    // matching img and url by field name.
                    Gson().fromJson(json.getString("data"), Array<BannerImgBean>::class.java).toMutableList()
                } else {
                    mutableListOf()
                }
            } catch (e: Exception) {
                mutableListOf<BannerImgBean>()
            }
            bannerImg.postValue(banners)
        }.start()
    }
}
