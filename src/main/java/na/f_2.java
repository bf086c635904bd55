package na;

import com.google.firebase.platforminfo.LibraryVersionComponent;

/** Firebase's LibraryVersionComponent under its R8 name; only its VersionExtractor is used. */
public final class f_2 {
    private f_2() {
    }

    /** LibraryVersionComponent.VersionExtractor: extract calls e. */
    public interface a_2 extends LibraryVersionComponent.VersionExtractor<Object> {
        String e(Object context);

        @Override
        default String extract(Object context) {
            return e(context);
        }
    }
}
