/*
 * Applies window insets to a bottom sheet view and keeps the behavior's inset fields in step. The
 * top inset is only recorded on the behavior, while the side and bottom insets are added to the
 * view's initial padding where the behavior asks for that. The gesture bottom inset is stored when
 * enabled, and the peek height is recomputed after any bottom change. The insets are returned
 * unchanged.
 */
package app.sheet;

import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.google.android.material.internal.ViewUtils;

public final class BottomSheetInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    public final BottomSheetBehavior behavior;
    public final boolean applyBottomPadding;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean applyBottomPadding) {
        this.behavior = behavior;
        this.applyBottomPadding = applyBottomPadding;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets,
                                    ViewUtils.RelativePadding initialPadding) {

        BottomSheetAccess.setInsetTop(behavior, insets.getSystemWindowInsetTop());

        boolean layoutRtl = ViewUtils.isLayoutRtl(view);

        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();

        if (BottomSheetAccess.isPaddingBottomSystemWindowInsets(behavior)) {
            BottomSheetAccess.setInsetBottom(behavior, insets.getSystemWindowInsetBottom());
            // Adds to the initial padding rather than the current one, so repeated inset passes
            // don't stack: an initial 16 plus an inset of 48 gives 64 every time.
            bottomPadding = initialPadding.bottom + BottomSheetAccess.getInsetBottom(behavior);
        }
        if (BottomSheetAccess.isPaddingLeftSystemWindowInsets(behavior)) {
            // In RTL the left edge is the end side, so the initial end padding is used there; in
            // LTR a start of 8 plus a left inset of 24 gives 32.
            leftPadding = (layoutRtl ? initialPadding.end : initialPadding.start) + insets.getSystemWindowInsetLeft();
        }
        if (BottomSheetAccess.isPaddingRightSystemWindowInsets(behavior)) {
            rightPadding = insets.getSystemWindowInsetRight() + (layoutRtl ? initialPadding.start : initialPadding.end);
        }
        // Top padding keeps its current value, since the top inset goes only to the behavior.
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);

        // Keep the bottom gesture inset on the behavior as well.
        if (applyBottomPadding) {
            BottomSheetAccess.setGestureInsetBottom(behavior, insets.getMandatorySystemGestureInsets().bottom);
        }

        // The peek height is recomputed only when one of the two bottom values above may have
        // changed.
        if (BottomSheetAccess.isPaddingBottomSystemWindowInsets(behavior) || applyBottomPadding) {
            BottomSheetAccess.updatePeekHeight(behavior);
        }

        return insets;
    }

}
