package recaptcha;

import java.io.FileOutputStream;

/** The file stream under a written stream, which can be synced to disk. */
public final class FileOutputWrapper {

    public final FileOutputStream file;

    public FileOutputWrapper(FileOutputStream file) {
        // Holds the file stream itself, not a copy or a wrapper.
        this.file = file;
    }
}
