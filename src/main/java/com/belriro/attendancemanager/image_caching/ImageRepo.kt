package com.belriro.attendancemanager.image_caching

import android.graphics.Bitmap
import com.google.firebase.storage.StorageReference
import com.belriro.attendancemanager.firebase_manager.BaseFirebaseRepo
import com.belriro.attendancemanager.models.AMStudent
import java.io.ByteArrayOutputStream

/**
 * Image repository class
 *
 *
 * Contains methods that deal with fetching information of images.
 */
object ImageRepo : BaseFirebaseRepo() {


    /**
     * Get the student image reference in the firebase storage.
     *
     * @param studentId Id of student whose reference is required.
     * @return Storage reference of student's image.
     */
    @JvmStatic
    fun getImageReferenceForStudent(studentId: String): StorageReference {
        // Path layout is photos/workspaceId/studentId, matching the folder saveStudentImage writes
        // into.
        return storageRef.child("photos").child(workspaceId).child(studentId)
    }

    /**
     * Get student image reference from a student is-url string.
     *
     * @param url Student image url.
     */
    @JvmStatic
    fun getNewImageReference(url: String): StorageReference {
        return storageRef.child(url)
    }

    /**
     * Save student image in firebase storage.
     *
     * @param student [AMStudent] to save image for.
     * @param image Image that needs to be saved.
     */
    @JvmStatic
    fun saveStudentImage(student: AMStudent?, image: Bitmap): String {
        // A null student saves nothing and returns an empty path.
        student ?: return ""

        // remove existing image if any
        removeStudentImage(student)

        val baos = ByteArrayOutputStream()
        // Quality 100 keeps full JPEG quality, at the cost of larger uploads.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val data = baos.toByteArray()

        // A millisecond timestamp as the file name gives each upload a new path, so old cached
        // copies are not reused.
        val timestamp = System.currentTimeMillis().toString()
        val imageRef = storageRef.child("photos").child(workspaceId).child(student.id)
            .child(timestamp)
        // The upload is not awaited; the returned path may point to an object that is still
        // uploading or that failed.
        imageRef.putBytes(data)
        return imageRef.path
    }

    /**
     * Remove the student image from storage.
     *
     * @param student [AMStudent] to remove image of.
     */
    @JvmStatic
    fun removeStudentImage(student: AMStudent) {

        val imageURLPath = student.getImageURLPath()
        // With no stored path, the delete targets the student's folder reference.
        if (imageURLPath.isEmpty()) {
            // delete reference if student url path is empty.
            storageRef.child("photos").child(workspaceId).child(student.id).delete()
        } else {
            val imageRef = storageRef.child(student.getImageURLPath())
            val storageKey = FirebaseStorageKey(imageRef)
            // Evicts the cached copy under the same key so a stale image is not shown after
            // deletion.
            DiscCacheCopy.getInstance().diskCache?.delete(storageKey)
            imageRef.delete()
        }
    }
}
