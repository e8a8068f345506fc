package com.dorritro.ictxuetang.util;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Files under the app's external storage folder.
 */
public class FileUtils {
    private static final FileUtils instance = new FileUtils();

    public static FileUtils getInstance() {
        return instance;
    }

    /**
     * The app's external files folder, ending with a separator.
     */
    public String getSDPATH() {
        return Utils.getApp().getExternalFilesDir(null).getPath() + File.separator;
    }

    public File createDir(String dirName) {
        File dir = new File(getSDPATH() + dirName);
        dir.mkdirs();
        return dir;
    }

    /**
     * Creates the file with the given content if it does not exist yet.
     */
    public static void newFile(String path, String content) {
        File file = new File(path);
        if (file.exists()) {
            return;
        }
        try (FileWriter writer = new FileWriter(file)) {
            writer.write(content);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes a file, or a folder with all it holds.
     */
    public static void deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }

    /**
     * Size in bytes of a file, or of everything in a folder; 0 when it does not exist.
     */
    public static long getDirSize(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getDirSize(child);
        }
        return size;
    }
}
