package com.belriro.attendancemanager.interfaces;

import android.view.View;

import com.belriro.attendancemanager.models.AMObject;

/**
 * used to notify that a list item has been clicked and pass on the item clicked
 */
public interface IListItemClickListener {
    /**
     * The position is boxed, so callers may pass null where no position applies.
     */
    void onListItemClicked(AMObject item, Integer position);
    /**
     * The long-click callback also hands over the pressed view, for example to anchor a popup
     * menu.
     */
    void onLongListItemClicked(AMObject item, View v, Integer position);
}
