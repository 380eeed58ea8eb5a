/*
 * Streams the file through MD5 in 8 KB chunks, so memory stays fixed for any file size, and
 * returns the digest as lowercase hex.
 */
package common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a file's bytes, as lowercase hex.
 */
public class FileDigest {
    public static String compute(File file) throws IOException, NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("MD5");
        try (InputStream is = new FileInputStream(file)) {
            byte[] b = new byte[8192];
            int i;
            while ((i = is.read(b)) != -1) {
                digest.update(b, 0, i);
            }
        }
        // %032x restores the leading zeros that BigInteger drops, so a digest starting with zero
        // bytes still has 32 digits.
        return String.format("%032x", new BigInteger(1, digest.digest()));
    }
}
