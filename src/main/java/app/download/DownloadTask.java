package app.download;

import java.io.File;

/** A model download. */
public final class DownloadTask {

    /** One download's state: the downloader, the downloaded file, and what runs once both are set. */
    public static final class Slave {
        /**
         * Each field starts null until it is set.
         */
        public Downloader downloader;
        public File file;
        public Runnable onReady;
    }
}
