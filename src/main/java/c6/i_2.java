package c6;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

/** The datatransport AutoValue_TransportContext under its R8 name; only its builder is used. */
public final class i_2 {
    private i_2() {
    }

    /** Its builder: b holds the extras, c the priority; b() builds the real TransportContext. */
    public static final class a_2 extends q.a_2 {
        private String backendName;
        public byte[] b;
        public Priority c;

        @Override
        public q.a_2 a(String backendName) {
            this.backendName = backendName;
            return this;
        }

        public TransportContext b() {
            return TransportContext.builder()
                    .setBackendName(backendName)
                    .setExtras(b)
                    .setPriority(c)
                    .build();
        }
    }
}
