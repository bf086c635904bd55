// Stand-in for EasyImage (pl.aprilapps.easyphotopicker), which isn't served: the members the app calls.
package pl.aprilapps.easyphotopicker

import java.io.File

/** A picked image: its file in the app's cache. */
class MediaFile(val file: File)
