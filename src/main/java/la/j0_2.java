package la;

import com.google.firebase.messaging.BindRequestAccess;

/** Firebase messaging's WithinAppServiceConnection under its R8 name; only its BindRequest is used. */
public final class j0_2 {
    private j0_2() {
    }

    /** A WithinAppServiceConnection.BindRequest: a() is finish(). */
    public static final class a_2 {
        private final Object request;

        public a_2(Object bindRequest) {
            request = bindRequest;
        }

        public void a() {
            BindRequestAccess.finish(request);
        }
    }
}
