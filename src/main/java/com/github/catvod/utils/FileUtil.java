package com.github.catvod.utils;

import java.io.File;
import java.io.IOException;

public final class FileUtil {
    // Makes the parent folders and an empty file when it is missing; an existing file is kept.
    public static File create(File file) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        file.createNewFile();
        return file;
    }
}
