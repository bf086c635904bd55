/*
 * Animation listener that passes each animated value to the interpolation of the bottom sheet's
 * MaterialShapeDrawable, which it reaches through BottomSheetAccess.
 */
package app.sheet;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.shape.MaterialShapeDrawable;

public final class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final BottomSheetBehavior behavior;

    public BottomSheetAnimatorListener(BottomSheetBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

        // The cast assumes the animator yields Float values, as a float ValueAnimator does; any
        // other type throws ClassCastException.
        float value = (float) animation.getAnimatedValue();

        MaterialShapeDrawable shapeDrawable = BottomSheetAccess.getMaterialShapeDrawable(this.behavior);
        // A sheet without a shape drawable is left unchanged.
        if (shapeDrawable != null) {
            shapeDrawable.setInterpolation(value);
        }
    }
}
