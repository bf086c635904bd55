// Stand-in for EasyImage (pl.aprilapps.easyphotopicker), which isn't served: the members the app calls.
package pl.aprilapps.easyphotopicker

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import java.io.File
import java.io.IOException

/**
 * Starts the camera or the gallery and turns the returned result into a file in the app's cache:
 * the gallery's picked image is copied, the camera's returned picture is saved as a JPEG.
 */
class EasyImage private constructor(private val context: Context) {

    class Builder(private val context: Context) {
        fun build(): EasyImage = EasyImage(context)
    }

    fun openCameraForImage(activity: Activity) {
        // Without EXTRA_OUTPUT only a small bitmap returns; EasyImage saves the full picture to a
        // file.
        activity.startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA)
    }

    fun openGallery(activity: Activity) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
        activity.startActivityForResult(intent, REQUEST_GALLERY)
    }

    /** Hands the picked image to callbacks; other requests, cancels and empty results are ignored. */
    fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?, activity: Activity, callbacks: DefaultCallback) {
        val source = when (requestCode) {
            REQUEST_GALLERY -> MediaSource.GALLERY
            REQUEST_CAMERA -> MediaSource.CAMERA_IMAGE
            else -> return
        }
        // Cancels and failures are dropped; EasyImage reports them to its callbacks.
        if (resultCode != Activity.RESULT_OK || data == null) return
        val file = try {
            if (source == MediaSource.GALLERY) copyToCache(activity, data.data ?: return)
            else saveToCache(activity, data.extras?.get("data") as? Bitmap ?: return)
        } catch (e: IOException) {
            Log.e("EasyImage", "The picked image can't be read", e)
            return
        }
        callbacks.onMediaFilesPicked(arrayOf(MediaFile(file)), source)
    }

    private fun newCacheFile(activity: Activity, extension: String): File {
        val folder = File(activity.cacheDir, "EasyImage").apply { mkdirs() }
        return File(folder, "image_${System.currentTimeMillis()}.$extension")
    }

    private fun copyToCache(activity: Activity, uri: Uri): File {
        val extension = activity.contentResolver.getType(uri)?.substringAfter('/', "jpg") ?: "jpg"
        val file = newCacheFile(activity, extension)
        val input = activity.contentResolver.openInputStream(uri) ?: throw IOException("No stream for $uri")
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        return file
    }

    private fun saveToCache(activity: Activity, bitmap: Bitmap): File {
        val file = newCacheFile(activity, "jpg")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return file
    }

    private companion object {
        const val REQUEST_GALLERY = 34961
        const val REQUEST_CAMERA = 34962
    }
}
