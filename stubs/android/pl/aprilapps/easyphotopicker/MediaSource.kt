// Stand-in for EasyImage (pl.aprilapps.easyphotopicker), which isn't served: the members the app calls.
package pl.aprilapps.easyphotopicker

/** Where a picked image came from. */
enum class MediaSource {
    /**
     * EasyImage also has DOCUMENTS, CAMERA_VIDEO and CHOOSER.
     */
    GALLERY,
    CAMERA_IMAGE
}
