/*
 * Shows a student's picture in an ImageView through Glide. The storage reference comes from the
 * student's saved path, or from the older per-student folder when no path is saved. loadImage
 * reuses whatever signature is already stored. loadImageWithSignature creates a signature when
 * none exists or when asked to refresh. removeImageSignature drops the entry, so the next plain
 * load goes back to Glide's unsigned cache key. Signatures live in their own preferences file,
 * keyed by student id.
 */
package com.belriro.attendancemanager.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.belriro.attendancemanager.R;
import com.belriro.attendancemanager.image_caching.ImageRepo;
import com.belriro.attendancemanager.models.AMStudent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.firebase.storage.StorageReference;

/**
 * Loads student pictures from storage with Glide; no_photo shows while loading and when there is
 * no picture. A student's signature, kept in the image signatures preferences, is part of the
 * cache key: a new signature makes Glide fetch the picture again instead of reusing its copy.
 */
public class ImageLoader {

    public static void loadImage(Context context, ImageView imageView, AMStudent student) {
        // With no context the view is left exactly as it was, placeholder included.
        if (context == null)
            return;
        if (student == null) {
            imageView.setImageResource(R.drawable.no_photo);
            return;
        }
        // A student with no stored entry gives "" here, and load treats that as no signature. A
        // plain load therefore never writes a signature.
        load(context, imageView, student, getSignatures(context).getString(student.getId(), ""));
    }

    /**
     * With refresh a new signature is stored first, so this load and later ones skip the cached
     * copy of the old picture.
     */
    public static void loadImageWithSignature(Context context, ImageView imageView, AMStudent student, boolean refresh) {
        if (context == null || student == null)
            return;
        String signature = getSignatures(context).getString(student.getId(), "");
        // The current time as text gives a new key on each refresh. The picture cached under the
        // old key is then no longer used, for this view or for any later load.
        if (refresh || signature.isEmpty()) {
            signature = String.valueOf(System.currentTimeMillis());
            getSignatures(context).edit().putString(student.getId(), signature).apply();
        }
        load(context, imageView, student, signature);
    }

    public static void removeImageSignature(Context context, String studentId) {
        if (context != null)
            getSignatures(context).edit().remove(studentId).apply();
    }

    private static void load(Context context, ImageView imageView, AMStudent student, String signature) {
        // An empty signature adds nothing to the key, so every load made this way shares the cache
        // entry of the bare reference.
        if (signature.isEmpty()) {
            Glide.with(context).load(getReference(student)).placeholder(R.drawable.no_photo).into(imageView);
        } else {
            Glide.with(context).load(getReference(student)).placeholder(R.drawable.no_photo)
                    .signature(new ObjectKey(signature)).into(imageView);
        }
    }

    /**
     * The student's own picture path, or the student's folder for pictures stored before paths
     * were saved.
     */
    private static StorageReference getReference(AMStudent student) {
        String path = student.getImageURLPath();
        // A null path and an empty path both mean that no path was saved.
        if (path == null || path.isEmpty())
            return ImageRepo.getImageReferenceForStudent(student.getId());
        return ImageRepo.getNewImageReference(path);
    }

    private static SharedPreferences getSignatures(Context context) {
        return context.getSharedPreferences(Constants.SHARED_PREF_IMAGE_SIGNATURES, Context.MODE_PRIVATE);
    }
}
