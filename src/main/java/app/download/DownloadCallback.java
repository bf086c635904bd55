/*
 * Adapts two captured objects to two callbacks, and each callback casts them to different types.
 * As a file listener it records the download on a DownloadTask.Slave and runs its ready hook; as a
 * value-source factory it resolves a Request through a PendingTask's target.
 */
package app.download;

import filecache.FileFetcher;

import java.io.File;

import provider.ValueSource;

import requests.Request;

import tasks.PendingTask;

import util.Checks;

// Serves two callbacks; what the two captured values hold depends on the callback used.
public final class DownloadCallback implements FileFetcher.Listener, ValueSource.Factory {
    public final Object first;
    public final Object second;

    public DownloadCallback(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onFileReady(File file) {
        DownloadTask.Slave slave = (DownloadTask.Slave) this.first;
        Downloader downloader = (Downloader) this.second;
        Checks.checkNotNullParameter(slave, "$slave");
        Checks.checkNotNullParameter(file, "file");
        // downloader and file are set before onReady runs, so the hook sees both.
        slave.downloader = downloader;
        slave.file = file;
        Runnable onReady = slave.onReady;
        if (onReady != null) {
            onReady.run();
        }
    }

    @Override
    public Object getResult() {
        return ((PendingTask) this.first).target.resolve((Request) this.second);
    }
}
