/*
 * Lets a ConstraintLayout helper push its own visibility and elevation onto the views it
 * references. init records which of the two attributes the layout set. onAttachedToWindow, which
 * relies on those flags, copies visibility to each referenced view and adds a positive elevation
 * to its translationZ. The visibility and elevation setters call applyLayoutFeatures after storing
 * the new value.
 */
package app.ui;

import res.Styleables;

import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R;

/**
 * Passes its visibility and/or elevation on to the views it references when attached.
 */
public abstract class ElevatedLayer extends androidx.constraintlayout.widget.ConstraintHelper {

    public boolean visibilityLinked;
    public boolean elevationLinked;

    @Override
    public final void init(AttributeSet attrs) {
        super.init(attrs);
        if (attrs != null) {
            // Only the presence of the visibility and elevation attributes matters. Their values
            // are not read.
            TypedArray a = getContext().obtainStyledAttributes(attrs, Styleables.ELEVATED_LAYER);
            // Loops only over attributes actually present in the layout.
            final int N = a.getIndexCount();
            for (int i = 0; i < N; i++) {
                int attribute = a.getIndex(i);
                if (attribute == R.styleable.ConstraintLayout_Layout_android_visibility) {
                    visibilityLinked = true;
                } else if (attribute == R.styleable.ConstraintLayout_Layout_android_elevation) {
                    elevationLinked = true;
                }
            }
            // recycle returns the TypedArray for reuse, so it must not be read afterwards.
            a.recycle();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (visibilityLinked || elevationLinked) {
            ViewParent parent = getParent();
            // The referenced ids are looked up through the parent, so the helper does nothing
            // unless it sits directly in a ConstraintLayout.
            if (parent != null && parent instanceof ConstraintLayout) {
                ConstraintLayout cparent = (ConstraintLayout) parent;
                int visibility = getVisibility();
                float elev = getElevation();
                // mCount and mIds hold the ids this helper references. Ids whose views the parent
                // can't find are skipped.
                for (int i = 0; i < mCount; i++) {
                    View target = cparent.getViewById(mIds[i]);
                    if (target == null) {
                        continue;
                    }
                    if (visibilityLinked) {
                        target.setVisibility(visibility);
                    }
                    if (elevationLinked) {
                        // Elevation is added to the target's current translationZ: elevation 4 on
                        // a view at 2 gives 6. Zero or negative elevation leaves the view
                        // unchanged.
                        if(elev > 0) {
                            target.setTranslationZ(target.getTranslationZ() + elev);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setElevation(float elevation) {
        super.setElevation(elevation);
        // Has ConstraintHelper re-apply its layout features after the elevation is stored.
        applyLayoutFeatures();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        applyLayoutFeatures();
    }

    protected ElevatedLayer() {
        super(null);
    }
}
