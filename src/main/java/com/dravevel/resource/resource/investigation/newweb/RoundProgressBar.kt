/*
 * Draws a fixed ring and label scaled to the view's smaller side; it shows no progress value.
 */
package com.dravevel.resource.resource.investigation.newweb

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/** The ring on the splash screen, with a word on it. */
class RoundProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width, height) / 2f
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = radius / 8
        paint.color = Color.rgb(30, 111, 217)
        // For a 100 by 80 view, radius is 40, the stroke is 5, the circle radius is 35 and the
        // text size is 20.
        canvas.drawCircle(width / 2f, height / 2f, radius - paint.strokeWidth, paint)
        paint.style = Paint.Style.FILL
        paint.textSize = radius / 2
        paint.color = Color.DKGRAY
        // Adding a third of the text size to the centre lowers the baseline, so the word sits near
        // the middle of the ring.
        canvas.drawText("跳过", width / 2f, height / 2f + paint.textSize / 3, paint)
    }
}
