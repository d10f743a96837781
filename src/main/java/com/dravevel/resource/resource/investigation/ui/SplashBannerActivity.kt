/*
 * Shows a carousel of banner images from SplashBannerViewModel, then leaves the screen. initData
 * shows a loading dialog and requests the banners. The bannerImg observer dismisses the dialog,
 * fills the Banner and schedules gotoOthers after a delay that grows with the image count.
 * gotoOthers can also be reached from the skip button. It finishes when the stored session has not
 * expired, and opens LoginActivity otherwise. The adapter opens WebActivity for banners that carry
 * a url.
 */
package com.dravevel.resource.resource.investigation.ui

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravevel.baselib.base.BaseActivity
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.provider.bean.BannerImgBean
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.ActivitySplashBannerBinding
import com.dravevel.resource.resource.investigation.model.SplashBannerViewModel
import com.dravevel.resource.resource.investigation.utils.LoadingDialog
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SplashBannerActivity : BaseActivity<ActivitySplashBannerBinding, SplashBannerViewModel>() {
    /**
     * Lazy creation defers building the dialog until initData first shows it, once the activity
     * exists as its context.
     */
    val dialog: LoadingDialog by lazy { LoadingDialog(this) }
    val mHandler = Handler()
    override fun injectVm(): SplashBannerViewModel {
        return ViewModelProvider.NewInstanceFactory().create(SplashBannerViewModel::class.java)
    }

    override fun setViewModel() {
        mBinding.vm = mModel
    }

    override fun initData() {
        dialog.show()
        mModel.getBanner()
    }

    override fun initView() {

        mModel.bannerImg.observe(this@SplashBannerActivity, Observer { data ->
            dialog.dismiss()

            // A null or empty list skips the carousel and leaves at once.
            if (data.isNullOrEmpty()) {
                gotoOthers()
                return@Observer
            }
            var adapter = BannerImageAdapter(this@SplashBannerActivity, data)

            // With the safe call, a layout lacking the banner view skips the carousel but still
            // schedules the exit below.
            findViewById<Banner<BannerImgBean, BannerImageAdapter>>(R.id.banner)?.run {
                addBannerLifecycleObserver(this@SplashBannerActivity)
                indicator = CircleIndicator(this@SplashBannerActivity)
                setAdapter(adapter)
            }

            postToMainPage(data.size.toLong())
        })


        // The timed exit stays queued after a skip; onDestroy, which follows finish, removes it.
        mBinding.tvSkipSplash.setOnClickListener {
            gotoOthers()
        }
    }

    /**
     * A time that is empty or not in "yyyy-MM-dd HH:mm:ss" form gives 0, so the session counts as
     * expired.
     */
    private fun transToTimeStamp(time: String?): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date: Date? = sdf.parse(time, ParsePosition(0))
        return date?.time ?: 0
    }


    private fun gotoOthers() {
        val visibility = window.decorView.visibility
        // A call made while the decor view is not VISIBLE returns without leaving, so the activity
        // stays open.
        if (visibility != View.VISIBLE) return

        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("account"))
            && !TextUtils.isEmpty(SPUtils.getInstance().getString("token"))
        ) {
            val expireTime: String = SPUtils.getInstance().getString("expireTime")
            val expireMillis = transToTimeStamp(expireTime)
            val now: Calendar = Calendar.getInstance()
            if (expireMillis > now.timeInMillis) {
                // A valid session only finishes, which returns to whatever activity is beneath
                // this one, without starting a new one.
                finish()
            } else {  // 或者重新登录
                startActivity(Intent(this@SplashBannerActivity, LoginActivity::class.java))
                finish()
            }
        } else {  // 或者重新登录
            startActivity(Intent(this@SplashBannerActivity, LoginActivity::class.java))
            finish()
        }
    }

    /**
     * Example: 2 images wait 4000 ms, and 5 images wait (5 + 4) * 1000 = 9000 ms. Empty lists
     * never get here because the observer leaves first.
     */
    private fun postToMainPage(size: Long) {
        if (size < 3) {
            mHandler.postDelayed(
                { gotoOthers() }, 4000
            )
        } else {
            mHandler.postDelayed(
                { gotoOthers() }, (size + 4) * 1000
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun getLayout(): Int {
        return R.layout.activity_splash_banner
    }

    /**
     * Holds the activity itself so a banner tap can start WebActivity from it.
     */
    class BannerImageAdapter(val context: SplashBannerActivity, bannerImgBean: MutableList<BannerImgBean>) :
        BannerAdapter<BannerImgBean, BannerImageAdapter.ImageHolder>(bannerImgBean) {

        var screenWidth = 0
        var screenHeight = 0

        class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
            var imageView: ImageView = view as ImageView
        }

        override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {

            screenHeight = context.resources.displayMetrics.heightPixels
            screenWidth = context.resources.displayMetrics.widthPixels

            val bannerView = ImageView(parent.context)
            bannerView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // FIT_XY stretches each image to fill the whole view, ignoring its aspect ratio.
            bannerView.scaleType = ImageView.ScaleType.FIT_XY
            return ImageHolder(bannerView)

        }

        override fun onBindView(
            holder: ImageHolder,
            data: BannerImgBean,
            position: Int,
            size: Int
        ) {
            Glide.with(holder.itemView).load(data.img).into(holder.imageView)

            holder.imageView.setOnClickListener {
                // Taps on banners without a url are ignored; otherwise WebActivity gets the url
                // under the "html" key along with a fixed title.
                if (data.url.isNullOrEmpty()) return@setOnClickListener
                val intent = Intent(context, WebActivity::class.java)

                intent.putExtra("mTitle", "掌上管")
                intent.putExtra("html", data.url)
                context.startActivity(intent)
            }
        }
    }
}
