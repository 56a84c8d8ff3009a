package com.belriro.attendancemanager.presentation.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.interfaces.ImageInputListener;

/**
 * Bottom sheet offering take photo, pick from gallery or delete, reported to an
 * ImageInputListener. Each option calls the listener and then dismisses the sheet. Only closing
 * the sheet some other way reaches the listener's onDismiss.
 */
public class AvatarSelectionFragment extends BottomSheetDialogFragment {
    View rootView;
    LinearLayout takePhoto;
    LinearLayout gallery;
    LinearLayout delete;
    ImageInputListener mListener;

    /**
     * Set to false by an option click before dismiss(), so choosing an option is not also reported
     * as a plain dismissal.
     */
    boolean callOnDismiss = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.picture_selector_layout,container);

        setUpViews();
        setUpListeners();
        return rootView;

    }

    private void setUpViews(){
        takePhoto = (LinearLayout)rootView.findViewById(R.id.picture_selector_take_photo);
        gallery = (LinearLayout)rootView.findViewById(R.id.picture_selector_gallery);
        delete = (LinearLayout)rootView.findViewById(R.id.picture_selector_delete);
    }

    private void setUpListeners(){
        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before the sheet is shown, because the click handlers
                // call it without a check.
                mListener.onCameraSelected();
                callOnDismiss = false;
                dismiss();
            }
        });

        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onGallerySelected();
                callOnDismiss = false;
                dismiss();
            }
        });

        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onDeleteSelected();
                callOnDismiss = false;
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        super.onDismiss(dialogInterface);
        // Runs for every dismissal, including the ones started by option clicks, which is why the
        // flag is checked.
        if(callOnDismiss && mListener != null)
            mListener.onDismiss();
    }

    public void setImageInputListener(ImageInputListener mListener) {
        this.mListener = mListener;
    }
}
