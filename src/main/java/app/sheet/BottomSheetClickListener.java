/*
 * View command that moves the bottom sheet to the state captured at construction each time it
 * runs, and always reports the click as handled.
 */
package app.sheet;

import accessibility.ViewCommand;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetClickListener implements ViewCommand {

    public final BottomSheetBehavior behavior;
    public final int state;


    public BottomSheetClickListener(BottomSheetBehavior behavior, int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean onViewClick(View view) {

        this.behavior.setState(this.state);

        return true;
    }
}
