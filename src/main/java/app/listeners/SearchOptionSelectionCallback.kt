package app.listeners

import com.afollestad.materialdialogs.MaterialDialog
import com.app.sefamerve.MainActivity

/** The photo search's choice: option1 takes a photo with the camera, option2 picks one from the gallery. */
class SearchOptionSelectionCallback(
    private val option1: String,
    private val option2: String,
    private val activity: MainActivity
) : (MaterialDialog, Int, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, index: Int, text: CharSequence) {
        // Matches by label, not index; any other text does nothing. If both labels are equal,
        // option1 wins.
        when (text.toString()) {
            option1 -> activity.imagePicker.openCameraForImage(activity)
            option2 -> activity.imagePicker.openGallery(activity)
        }
    }
}
