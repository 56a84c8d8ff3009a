/*
 * Shows a full-screen overlay that places given content and an arrow to the left of an anchor
 * view, vertically centred on it. positionPointer moves the content into the container, then in a
 * posted block reads the anchor's screen position and sets both pieces' x and y, clamped against
 * the screen height measured at construction. Tapping the overlay background removes it from the
 * host.
 */
package com.belriro.attendancemanager.custom_views

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.belriro.attendancemanager.Util.Utils
import com.belriro.attendancemanager.databinding.PointerLayoutBinding

class AttendancePointer @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int= 0) : FrameLayout(context, attrs,
        defStyleAttr) {
    val binding = PointerLayoutBinding.inflate(LayoutInflater.from(context), this , true)
    val statusBarHeight: Int = getStatusBarHeight(resources)
    var content = binding.contentContainer
    val pointer = binding.pointerArrow
    var screenHeight = 0
    var screenWidth = 0

    init{
        this.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        getScreenMesurments(context)
    }
    fun positionPointer(hostView: ViewGroup, anchorView: View, contentView: View){
        // A view can have only one parent, so the content is detached from its current one before
        // being added here.
        if(contentView.parent != null){
            (contentView.parent as ViewGroup).removeView(contentView)
        }
        content.addView(contentView)
        post {
        val anchorCoordinates = IntArray(2)
        anchorView.getLocationOnScreen(anchorCoordinates)
        val anchorCenterY = anchorCoordinates[1] + anchorView.height / 2

            // Uses the widths of content and pointer measured by the layout pass that runs before
            // this posted block.
            content.x = anchorCoordinates[0].toFloat() - content.width - pointer.width
            pointer.x = anchorCoordinates[0].toFloat() - pointer.width

        // check bottom boundary and reposition if needed.
        val adjustedY = (anchorCenterY - content.height / 2).toFloat() - statusBarHeight
        val adjustedPointerY = (anchorCenterY - pointer.height / 2).toFloat() - statusBarHeight

        // If the bottom edge would pass the screen height, the top is pinned so that a 26 dp
        // margin is left above the screen bottom.
        val yOffset =
            if (adjustedY + content.height > screenHeight) screenHeight - content.height - Utils.dpToPx(context, 26)
            else adjustedY
        val pointerYOffset =
            if (adjustedPointerY + pointer.height > screenHeight) screenHeight - pointer.height - Utils.dpToPx(context, 26)
            else adjustedPointerY

        content.y = yOffset.toFloat()
        pointer.y = pointerYOffset.toFloat()
        }

        // Each call reassigns this listener, so a tap removes the overlay from the host passed
        // most recently.
        binding.pointerScreenBackground.setOnClickListener { hostView.removeView(this)}

}

    fun getScreenMesurments(context: Context){
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        screenHeight =  displayMetrics.heightPixels
        screenWidth = displayMetrics.widthPixels
    }

    fun getStatusBarHeight(resources: Resources?): Int {
        // Looks up the platform status bar dimension by name and returns 0 when resources are null
        // or no such resource id exists.
        val resourceId =  resources?.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId != null && resourceId > 0)
            resources!!.getDimensionPixelSize(resourceId)
        else
            0
    }
}
