package com.danikula.videocache.file;

import java.io.File;
import java.io.IOException;

/** Stand-in for the video cache library's disk-usage interface: told when a cache file is used. */
public interface DiskUsage {
    void touch(File file) throws IOException;
}
