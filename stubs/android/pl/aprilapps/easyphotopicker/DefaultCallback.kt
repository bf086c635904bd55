// Stand-in for EasyImage (pl.aprilapps.easyphotopicker), which isn't served: the members the app calls.
package pl.aprilapps.easyphotopicker

/** Receives the images that EasyImage.handleActivityResult picked. */
abstract class DefaultCallback {
    /**
     * No error or cancel callbacks, unlike EasyImage's.
     */
    abstract fun onMediaFilesPicked(imageFiles: Array<MediaFile>, source: MediaSource)
}
