/*
 * Uses a single centered TextView, built in code, as its whole layout. A tap starts LoginActivity
 * and then finishes this screen, so going back from login does not return here.
 */
package com.dravevel.resource.resource.investigation.newweb

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dravevel.resource.resource.investigation.ui.LoginActivity

/** Shown on the first launch; a tap leads on to the login screen. */
class GuideActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "欢迎使用，点击进入"
            textSize = 20f
            gravity = Gravity.CENTER
            setOnClickListener {
                startActivity(Intent(this@GuideActivity, LoginActivity::class.java))
                finish()
            }
        })
    }
}
