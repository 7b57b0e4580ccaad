package com.danikula.videocache.file;

import java.io.File;
import java.io.IOException;

/** Stand-in for the video cache library's disk-usage interface: told when a cache file is used. */
public interface OooO00o {
    void OooO00o(File file) throws IOException;
}
