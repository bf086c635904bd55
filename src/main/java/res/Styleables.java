package res;

import androidx.constraintlayout.widget.R;

/** Attribute sets read by the app's own views. */
public final class Styleables {

    /** ConstraintLayout's layout attributes; index 6 is android:visibility, 13 android:elevation. */
    public static final int[] ELEVATED_LAYER = R.styleable.ConstraintLayout_Layout;
}
