package y4;

import com.facebook.appevents.codeless.CodelessManager;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/** Facebook's CodelessManager under its R8 name. */
public final class d_2 {
    public static final d_2 a = new d_2();
    /** The manager's own isCodelessEnabled flag. */
    public static final AtomicBoolean f = codelessEnabled();

    private d_2() {
    }

    private static AtomicBoolean codelessEnabled() {
        try {
            Field field = CodelessManager.class.getDeclaredField("isCodelessEnabled");
            field.setAccessible(true);
            return (AtomicBoolean) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
