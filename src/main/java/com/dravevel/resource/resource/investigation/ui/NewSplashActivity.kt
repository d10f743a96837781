/*
 * Only shows activity_new_splash. It sets up no views, data or navigation, so the screen stays
 * until the user leaves it.
 */
package com.dravevel.resource.resource.investigation.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.dravevel.resource.resource.investigation.R

class NewSplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_splash)
    }
}
