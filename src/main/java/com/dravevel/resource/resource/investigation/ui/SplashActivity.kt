/*
 * Decides where the app goes after launch by reading the stored account, token and expiry time
 * from SPUtils. A Handler runs startNextActivity after one second. A tap on the round progress
 * view cancels that timed call and runs gotoOthers instead, which sends a first-time user to
 * GuideActivity once. With a non-empty account and token and an expiry still in the future, both
 * tokens are refreshed and MainActivity opens; otherwise LoginActivity opens. The Handler's queue
 * is cleared in onDestroy so the timed call cannot fire after the screen is gone.
 */
package com.dravevel.resource.resource.investigation.ui

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dravevel.baselib.base.BaseActivity
import com.dravevel.baselib.utils.SPUtils
import com.dravevel.resource.resource.investigation.R
import com.dravevel.resource.resource.investigation.databinding.ActivitySplashBinding
import com.dravevel.resource.resource.investigation.model.SplashViewModel
import com.dravevel.resource.resource.investigation.newjava.MainActivity
import com.dravevel.resource.resource.investigation.newweb.GuideActivity
import com.dravevel.resource.resource.investigation.newweb.RoundProgressBar
import com.dravevel.resource.resource.investigation.utils.BindDevice
import com.dravevel.resource.resource.investigation.web.RequestHtmlData
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    override fun injectVm(): SplashViewModel {
        return ViewModelProvider.NewInstanceFactory().create(SplashViewModel::class.java)
    }

    override fun setViewModel() {
        mBinding.vm = mModel
    }

    var mHandler = Handler()
    var isRound = false
    override fun initView() {

        // The callback returns false, so messages fall through to the base Handler.handleMessage,
        // which does nothing.
        mHandler = Handler(Handler.Callback { false })

        isRound = true
        findViewById<RoundProgressBar>(R.id.roundProgressBar).setOnClickListener {
            isRound = false
            // Clearing the queue first keeps the one-second timed call from also running
            // startNextActivity and opening a second activity.
            mHandler.removeCallbacksAndMessages(null)
            gotoOthers()
        }

        // The string comparison "55978" == "55978" is always true, so the delayed branch always
        // runs and startNextActivity is called 1000 ms after initView.
        if ("55978" == "41452" || "55978" == "55978") {
            mHandler.postDelayed({ startNextActivity() }, 1000)
        } else {
            startNextActivity()
        }
    }

    var mProgress = 0
    fun gotoOthers() {
        // A missing key reads as "no", so a fresh install counts as a first launch. The flag is
        // written before GuideActivity starts, so the guide shows only once.
        if (SPUtils.getInstance().getString("IsUserFirstIn", "no").equals("no")) {
            SPUtils.getInstance().put("IsUserFirstIn", "yes")
            startActivity(Intent(this, GuideActivity::class.java))
            finish()
        } else {
            startNextActivity()
        }
    }

    fun startNextActivity() {

        // Both account and token must be non-empty; either one missing goes straight to the login
        // branch below.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("account"))
            && !TextUtils.isEmpty(SPUtils.getInstance().getString("token"))
        ) {

           // 刷新OAtoken
            val expireTime: String = SPUtils.getInstance().getString("expireTime")
            val expireMillis = transToTimeStamp(expireTime)
            val now: Calendar = Calendar.getInstance()
            // An expiry that is missing or unparsable gives 0, which is never later than now, so
            // that case also ends at LoginActivity.
            if (expireMillis > now.timeInMillis) {
                BindDevice.refreshToken()//OA token 刷新
                RequestHtmlData.getH5Token(0) //H5 token刷新
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            } else {  // 或者重新登录
                if ("55978" == "57462") {
                    try {
                        BindDevice.getOATokenToRemoveBind()
                    } catch (e: Exception) {
                    }
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                } else if ("55978" == "55978") {
                    startActivity(Intent(this, LoginActivity::class.java))
                    finish()
                } else if ("55978" == "41452") {
                    startActivity(Intent(this, NewSplashActivity::class.java))
                    finish()
                } else {
                    startActivity(Intent(this, SplashBannerActivity::class.java))
                    finish()
                }
            }
        } else {  // 或者重新登录
            // The second operand is true, so a missing account or token always opens
            // LoginActivity.
            if ("55978" == "57462" || "55978" == "55978") {
                startActivity(Intent(this, LoginActivity::class.java))
                finish()
            } else if ("55978" == "41452") {
                startActivity(Intent(this, NewSplashActivity::class.java))
                finish()
            } else {
                val intent = Intent(this, SplashBannerActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }


    /**
     * The string is parsed in the device's default time zone. An empty or malformed value gives 0,
     * so the session counts as expired.
     */
    fun transToTimeStamp(date: String): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // Parsing with a ParsePosition returns null on failure instead of throwing ParseException,
        // which is what lets the elvis fall back to 0.
        val parsed: Date? = sdf.parse(date, ParsePosition(0))
        return parsed?.time ?: 0
    }

    override fun onPause() {
        super.onPause()
        isRound = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // This drops a still-pending startNextActivity so it cannot start activities after this
        // screen is destroyed.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        isRound = true
        mHandler.sendEmptyMessageDelayed(1, 50)
    }

    override fun getLayout(): Int {
        return R.layout.activity_splash
    }

    override fun initData() {
    }


    /**
     * 计时跳转
     */
    val splashto = Runnable {
        // Unlike startNextActivity, this checks "account" and "phone". Login is shown only when both
        // are empty.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("account"))
            && TextUtils.isEmpty(SPUtils.getInstance().getString("phone"))
        ) {
            ARouter.getInstance().build("/main/LoginActivity").navigation()
            finish()
        } else {

            val expireTime: String = SPUtils.getInstance().getString("expireTime")
            val expireMillis = transToTimeStamp(expireTime)
            val now: Calendar = Calendar.getInstance()
            if (expireMillis > now.timeInMillis) {
                ARouter.getInstance().build("/main/ManiActivity").navigation()
                finish()
            } else {  // 或者重新登录
                ARouter.getInstance().build("/main/LoginActivity").navigation()
                finish()
            }
        }
    }
}
