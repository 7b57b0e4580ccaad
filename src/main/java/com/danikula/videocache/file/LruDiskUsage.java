/*
 * Touching a cache file marks it as just used and then trims its directory on a background thread.
 * touch only submits a TouchCallable to a single-thread executor and returns at once. The worker
 * calls touchInBackground, which sets the file's last-modified time to now, lists the directory
 * through Files.getLruListFiles and passes that list to trim. trim walks the list and asks the
 * subclass's accept about each file, deleting any file it rejects.
 */
package com.danikula.videocache.file;

import com.danikula.videocache.Logger;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@link com.danikula.videocache.file.DiskUsage} that trims cache in background {@link ExecutorService}.
 */
public abstract class LruDiskUsage implements com.danikula.videocache.file.DiskUsage {

    /**
     * A single worker thread runs touches and trims one at a time, in the order they were
     * submitted.
     */
    private final ExecutorService workerThread = Executors.newSingleThreadExecutor();

    /**
     * Receives the running totals for the whole directory; returning false makes trim delete the
     * file.
     */
    public abstract boolean accept(File file, long totalSize, int totalCount);

    @Override
    public void touch(File file) throws IOException {
        // The Future is discarded, so an IOException raised in the background never reaches the
        // caller.
        workerThread.submit(new TouchCallable(file));
    }

    private void trim(List<File> list) {
        long totalSize = countTotalSize(list);
        int cacheFileCount = list.size();
        for (File file : list) {
            if (!accept(file, totalSize, cacheFileCount)) {
                // The length is read before deleting, while the file still exists.
                long fileSize = file.length();
                boolean deleted = file.delete();
                if (deleted) {
                    // Totals shrink only when the delete succeeds. For files of 40, 30 and 30
                    // bytes, the first check sees 100 bytes and 3 files; if that file is deleted,
                    // the next check sees 60 bytes and 2 files.
                    cacheFileCount--;
                    totalSize -= fileSize;
                    Logger.info("Cache file " + file + " is deleted because it exceeds cache limit");
                } else {
                    Logger.error("Error deleting file " + file + " for trimming cache");
                }
            }
        }
    }

    private long countTotalSize(List<File> list) {
        long totalSize = 0;
        for (File file : list) {
            totalSize += file.length();
        }
        return totalSize;
    }

    private void touchInBackground(File file) throws IOException {
        Files.setLastModifiedNow(file);
        List<File> files = Files.getLruListFiles(file.getParentFile());
        trim(files);
    }

    public class TouchCallable implements Callable<Void> {

        private final File file;

        public TouchCallable(File file) {
            this.file = file;
        }

        @Override
        public Void call() throws Exception {
            touchInBackground(file);
            return null;
        }
    }
}
