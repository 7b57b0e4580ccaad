package com.danikula.videocache.file;

import com.danikula.videocache.OooOOO0;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@link com.danikula.videocache.file.OooO00o} that trims cache in background {@link ExecutorService}.
 */
public abstract class OooO implements com.danikula.videocache.file.OooO00o {

    /**
     * A single worker thread runs trims one at a time in submission order, so two trims never
     * overlap.
     */
    private final ExecutorService OooO00o = Executors.newSingleThreadExecutor();

    public abstract boolean OooO0O0(File file, long totalSize, int totalCount);

    @Override
    public void OooO00o(File file) throws IOException {
        // Returns once the task is queued. The trim itself runs later on the executor thread.
        OooO00o.submit(new OooO00o(file));
    }

    /**
     * Files are checked in list order. Totals shrink only after a successful delete, so later
     * checks see the reduced size. For three 100-byte files, removing the first means the next
     * check gets 200 bytes and a count of 2.
     */
    private void OooO0o(List<File> list) {
        long totalSize = OooO0Oo(list);
        int cacheFileCount = list.size();
        for (File file : list) {
            if (!OooO0O0(file, totalSize, cacheFileCount)) {
                // The length is read before the delete, while the file still exists.
                long fileSize = file.length();
                boolean deleted = file.delete();
                if (deleted) {
                    cacheFileCount--;
                    totalSize -= fileSize;
                    OooOOO0.OooO0oo("Cache file " + file + " is deleted because it exceeds cache limit");
                } else {
                    OooOOO0.OooO0o0("Error deleting file " + file + " for trimming cache");
                }
            }
        }
    }

    /**
     * Sums file lengths, so an empty list gives 0.
     */
    private long OooO0Oo(List<File> list) {
        long totalSize = 0;
        for (File file : list) {
            totalSize += file.length();
        }
        return totalSize;
    }

    private void OooO0o0(File file) throws IOException {
        OooO0o.OooO0o0(file);
        List<File> files = OooO0o.OooO00o(file.getParentFile());
        OooO0o(files);
    }

    public class OooO00o implements Callable<Void> {

        private final File o00oOooo;

        public OooO00o(File file) {
            this.o00oOooo = file;
        }

        @Override
        public Void call() throws Exception {
            OooO0o0(o00oOooo);
            return null;
        }
    }
}
