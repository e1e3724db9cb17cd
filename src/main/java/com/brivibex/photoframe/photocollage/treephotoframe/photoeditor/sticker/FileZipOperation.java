/*
 * Offers a stream form, which writes each entry to disk, and a path form, which opens the file and
 * logs any IOException instead of throwing it. The stream form creates the target folder, closes
 * the zip stream on every exit, and copies entries through one shared 8 KB buffer.
 */
package com.brivibex.photoframe.photocollage.treephotoframe.photoeditor.sticker;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks the sticker, frame and pattern packs. Every entry is written inside the target folder;
 * an entry whose path would leave it is skipped.
 */
public class FileZipOperation {

    public static void unzip(InputStream zipStream, String targetDir) throws IOException {
        File dir = new File(targetDir);
        dir.mkdirs();
        // The canonical form with a trailing separator stops a sibling folder, such as stickers2
        // beside stickers, from passing the prefix check.
        String root = dir.getCanonicalPath() + File.separator;
        ZipInputStream zis = new ZipInputStream(zipStream);
        try {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // The canonical path resolves .. segments, so an entry such as ../x lands outside
                // root and is skipped.
                if (!out.getCanonicalPath().startsWith(root)) {
                    Log.e("FileZipOperation", "skipped entry outside the folder: " + entry.getName());
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Creates the parent folders for entries whose folder entry came later or is
                // absent from the zip.
                out.getParentFile().mkdirs();
                OutputStream os = new FileOutputStream(out);
                try {
                    int n;
                    // read returns -1 at the end of the current entry, which ends the copy before
                    // getNextEntry moves on.
                    while ((n = zis.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                } finally {
                    os.close();
                }
            }
        } finally {
            zis.close();
        }
    }

    /** The file form reports a failure in the log, as its callers catch no checked exception. */
    public static void unzip(String zipFilePath, String targetDir) {
        try {
            unzip(new FileInputStream(zipFilePath), targetDir);
        } catch (IOException e) {
            Log.e("FileZipOperation", "unzip failed: " + zipFilePath, e);
        }
    }
}
