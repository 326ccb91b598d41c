/*
 * Checks whether a path exists, and deletes a file or a whole directory tree depth-first.
 */
package com.solnenix.opalyer.rbrs.utils;

import java.io.File;

public class FileUtils {

    public static boolean isFileExists(String path) {
        return new File(path).exists();
    }

    /**
     * 删除目录及其中的一切
     */
    public static boolean deleteDir(String path) {
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        // listFiles gives null for a plain file, so the loop is skipped; child results are
        // ignored, but a directory with a child left undeleted cannot be deleted, so the final
        // result is then false.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
