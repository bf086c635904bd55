/*
 * Each accessor names one BottomSheetBehavior field and goes through field, which looks it up and
 * opens access on every call, then reads or writes it on the given behavior. get and set, like
 * updatePeekHeight, turn any reflective failure, such as a field that is not found, into an
 * unchecked IllegalStateException, so callers need no checked handling. Only the shape drawable is
 * reached by a plain call, since this class sits in the same package.
 */
package com.google.android.material.bottomsheet;

import com.google.android.material.shape.MaterialShapeDrawable;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * BottomSheetBehavior (material 1.4.0) state that the app.sheet listeners read and write: the
 * package-private shape drawable directly, the private inset fields and updatePeekHeight by
 * reflection, under their names in BottomSheetBehavior.
 */
public final class BottomSheetAccess {

    private BottomSheetAccess() {
    }

    public static MaterialShapeDrawable getMaterialShapeDrawable(BottomSheetBehavior<?> behavior) {
        return behavior.getMaterialShapeDrawable();
    }

    public static void setInsetTop(BottomSheetBehavior<?> behavior, int value) {
        set(behavior, "insetTop", value);
    }

    public static int getInsetBottom(BottomSheetBehavior<?> behavior) {
        // The cast unboxes the value, and a field of another type would throw ClassCastException.
        return (Integer) get(behavior, "insetBottom");
    }

    public static void setInsetBottom(BottomSheetBehavior<?> behavior, int value) {
        set(behavior, "insetBottom", value);
    }

    public static void setGestureInsetBottom(BottomSheetBehavior<?> behavior, int value) {
        set(behavior, "gestureInsetBottom", value);
    }

    public static boolean isPaddingBottomSystemWindowInsets(BottomSheetBehavior<?> behavior) {
        return (Boolean) get(behavior, "paddingBottomSystemWindowInsets");
    }

    public static boolean isPaddingLeftSystemWindowInsets(BottomSheetBehavior<?> behavior) {
        return (Boolean) get(behavior, "paddingLeftSystemWindowInsets");
    }

    public static boolean isPaddingRightSystemWindowInsets(BottomSheetBehavior<?> behavior) {
        return (Boolean) get(behavior, "paddingRightSystemWindowInsets");
    }

    /** Recomputes the collapsed offset from the peek height and insets, without animating. */
    public static void updatePeekHeight(BottomSheetBehavior<?> behavior) {
        try {
            // The method is found by its single boolean parameter, and false is passed as that
            // argument.
            Method method = BottomSheetBehavior.class.getDeclaredMethod("updatePeekHeight", boolean.class);
            method.setAccessible(true);
            method.invoke(behavior, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(String name) throws NoSuchFieldException {
        // getDeclaredField finds only fields declared on BottomSheetBehavior itself, not inherited
        // ones.
        Field field = BottomSheetBehavior.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static Object get(BottomSheetBehavior<?> behavior, String name) {
        try {
            return field(name).get(behavior);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(BottomSheetBehavior<?> behavior, String name, Object value) {
        try {
            // The int arrives boxed, and Field.set unboxes it into the primitive field.
            field(name).set(behavior, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
