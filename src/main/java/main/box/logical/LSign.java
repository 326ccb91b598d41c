package main.box.logical;

import com.solnenix.opalyer.rbrs.utils.EncryptUtils;

public class LSign {

    /**
     * The MD5 of the given text.
     */
    public static String getFileMD5(String text) {
        // Hashes the given string itself, not a file's contents, as uppercase hex.
        return EncryptUtils.encryptMD5ToString(text);
    }
}
