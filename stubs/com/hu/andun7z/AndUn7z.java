package com.hu.andun7z;

import android.content.Context;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for AndUn7z (com.hu.andun7z), a native 7z extractor that is not published: extracts a
 * 7z archive from the app's assets by handing on to Apache Commons Compress.
 */
public class AndUn7z {

    /** Extracts the asset archive {@code assetName} into the folder {@code outPath}; false on failure. */
    public static boolean extractAssets(Context context, String assetName, String outPath) {
        try (InputStream in = context.getAssets().open(assetName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            File outDir = new File(outPath);
            try (SevenZFile archive = SevenZFile.builder()
                    .setSeekableByteChannel(new SeekableInMemoryByteChannel(bytes.toByteArray())).get()) {
                for (SevenZArchiveEntry entry; (entry = archive.getNextEntry()) != null; ) {
                    File target = new File(outDir, entry.getName());
                    if (entry.isDirectory()) {
                        target.mkdirs();
                        continue;
                    }
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        for (int n; (n = archive.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
