package com.danikula.videocache.file;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/** Stand-in for the video cache library's file helper: stamps files and lists a folder by age. */
public final class Files {
    private Files() {
    }

    /** Stamps an existing file's last-modified time with the current time. */
    public static void setLastModifiedNow(File file) throws IOException {
        if (file.exists() && !file.setLastModified(System.currentTimeMillis())) {
            throw new IOException("Cannot set last modified time of " + file);
        }
    }

    /** The folder's files, least recently modified first; none when it cannot be listed. */
    public static List<File> getLruListFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles(File::isFile);
        if (files == null) {
            return new ArrayList<>();
        }
        List<File> list = new ArrayList<>(Arrays.asList(files));
        list.sort(Comparator.comparingLong(File::lastModified));
        return list;
    }
}
