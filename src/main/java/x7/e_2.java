package x7;

import com.google.android.gms.tasks.OnFailureListener;

/** The tasks library's OnFailureListener under its R8 name: onFailure calls f. */
public interface e_2 extends OnFailureListener {
    void f(Exception e);

    @Override
    default void onFailure(Exception e) {
        f(e);
    }
}
