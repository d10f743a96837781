/*
 * A non-cancelable dialog holding only a spinner. Back and outside taps do not close it, so
 * callers must dismiss it.
 */
package com.dravevel.resource.resource.investigation.utils

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A spinner shown while something loads. */
class LoadingDialog(context: Context) : Dialog(context) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
