package app.util;

/**
 * The temporary picture folder, resolved once by the uploader and cached here.
 */
public class FileUtils {
    public static String tmpPicDir = null;
}
