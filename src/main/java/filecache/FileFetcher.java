package filecache;

import java.io.File;

/** Fetches a file to local storage. */
public final class FileFetcher {

    /** Told when the fetched file is ready. */
    public interface Listener {
        /**
         * The file passed in is the local copy, already fetched.
         */
        void onFileReady(File file);
    }
}
