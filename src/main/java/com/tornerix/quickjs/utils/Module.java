package com.tornerix.quickjs.utils;

import com.github.catvod.utils.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

public final class Module {
    // Replaces the file's content with the bytes, making its folders first.
    public static void saveFile(File file, byte[] data) {
        try (FileOutputStream out = new FileOutputStream(FileUtil.create(file))) {
            out.write(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
