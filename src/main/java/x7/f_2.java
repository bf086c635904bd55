package x7;

import com.google.android.gms.tasks.OnSuccessListener;

/** The tasks library's OnSuccessListener under its R8 name: onSuccess calls b. */
public interface f_2 extends OnSuccessListener<Object> {
    void b(Object result);

    @Override
    default void onSuccess(Object result) {
        b(result);
    }
}
