/*
 * Adds top space above only the first adapter item and bottom space below only the last, leaving
 * all other offsets untouched; a padding of zero leaves that side unchanged.
 */
package com.belriro.attendancemanager.custom_views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecorator(val topPadding: Int = 0, val bottomPadding: Int = 0) : RecyclerView.ItemDecoration(){
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {

        if(bottomPadding > 0 && parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.bottom = bottomPadding
        }

        if(topPadding > 0 && parent.getChildAdapterPosition(view) == 0) {
            outRect.top = topPadding
        }

    }
}
