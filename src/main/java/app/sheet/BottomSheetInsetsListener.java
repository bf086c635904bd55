package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import insets.InsetsUtils;

import viewcompat.InsetsCompat;

public final class BottomSheetInsetsListener implements InsetsUtils.OnApplyInsetsListener {

    public final BottomSheetBehavior behavior;
    public final boolean applyBottomPadding;

    public BottomSheetInsetsListener(BottomSheetBehavior behavior, boolean applyBottomPadding) {
        this.behavior = behavior;
        this.applyBottomPadding = applyBottomPadding;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets,
                                    InsetsUtils.RelativePadding initialPadding) {

        // The top inset is always recorded, even when no padding flag is set.
        behavior.r = insets.getSystemWindowInsetTop();

        boolean layoutRtl = InsetsUtils.isLayoutRtl(view);

        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();

        // Each side is padded only when its flag is on; otherwise the view's current padding is
        // kept.
        if (behavior.m) {
            behavior.q_2 = insets.getSystemWindowInsetBottom();
            bottomPadding = initialPadding.bottom + behavior.q_2;
        }
        if (behavior.n) {
            // Under right to left layout the left edge is the end side, so the start and end
            // paddings swap.
            leftPadding = (layoutRtl ? initialPadding.end : initialPadding.start) + insets.getSystemWindowInsetLeft();
        }
        if (behavior.o) {
            rightPadding = insets.getSystemWindowInsetRight() + (layoutRtl ? initialPadding.start : initialPadding.end);
        }
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);

        // Keep the bottom gesture inset on the behavior as well.
        if (applyBottomPadding) {
            behavior.k = insets.impl.getGestureInsets().bottom;
        }

        // The behavior is refreshed only when a bottom value it holds may have changed.
        if (behavior.m || applyBottomPadding) {
            behavior.M();
        }

        return insets;
    }

}
