/*
 * Checks the least-recently-used trimming of the video cache's disk usage. Three 100-byte files
 * get distinct modification times and one is touched, while a subclass caps the total at 200 bytes
 * and records every accept call. The test then reads the private workerThread executor by
 * reflection and shuts it down to wait for the background trim.
 */
package com.danikula.videocache.file;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LruTrimTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /** Keeps the cache within 200 bytes and records what each check was given. */
    static class SizeLimited extends LruDiskUsage {
        /**
         * Each entry holds the file name, total size and file count as passed to accept.
         */
        final List<String> checks = new ArrayList<>();

        @Override
        public boolean accept(File file, long totalSize, int totalCount) {
            checks.add(file.getName() + " " + totalSize + " " + totalCount);
            return totalSize <= 200;
        }
    }

    private File file(String name, long modified) throws Exception {
        File f = dir.newFile(name);
        // Each file is 100 bytes, so three files total 300 and two total 200.
        Files.write(f.toPath(), new byte[100]);
        // Distinct stamps fix the order a, b, c from oldest to newest, until touch moves a to
        // newest.
        assertTrue(f.setLastModified(modified));
        return f;
    }

    @Test
    public void touchStampsTheFileNewestAndDeletesRejectedOldestFilesShrinkingTotals() throws Exception {
        File a = file("a", 1_000_000L), b = file("b", 2_000_000L), c = file("c", 3_000_000L);
        SizeLimited cache = new SizeLimited();
        cache.touch(a);
        Field worker = LruDiskUsage.class.getDeclaredField("workerThread");
        worker.setAccessible(true);
        ExecutorService executor = (ExecutorService) worker.get(cache);
        // shutdown lets queued work finish but accepts no more, so awaitTermination returns once
        // the trim has run.
        executor.shutdown();
        assertTrue(executor.awaitTermination(5, TimeUnit.SECONDS));

        // Trace: after touch the oldest-first order is b, c, a. b is checked at 300 bytes and 3
        // files, rejected and deleted. c and a then see 200 and 2 and are kept.
        assertEquals(List.of("b 300 3", "c 200 2", "a 200 2"), cache.checks);
        assertFalse(b.exists());
        assertTrue(a.exists() && c.exists());
    }
}
