/*
 * Callback for the camera, gallery and delete choices of an image input, plus dismissal.
 */
package com.belriro.attendancemanager.interfaces;

public interface ImageInputListener {
    void onCameraSelected();

    void onGallerySelected();
    
    void onDeleteSelected();

    void onDismiss();
}
