package app.upload.task.cos;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Lazy singleton with the temporary credentials and the bucket's host that the app sets. It builds
 * the upload URL, whose path is the file's MD5, and the q-sign Authorization for a PUT of it.
 */
public class CosConfig {
    /** How long a signature stays valid, in seconds. */
    private static final long SIGN_SECONDS = 600L;
    public static CosConfig instance = null;
    public String secretId;
    public String secretKey;
    public String securityToken;
    public String host;
    public String scheme = "https";

    public static CosConfig getInstance() {
        if (instance == null) {
            synchronized(CosConfig.class) {
                if (instance == null) {
                    instance = new CosConfig();
                }
            }
        }

        return instance;
    }

    public String getHost() {
        return this.host;
    }

    public String getUploadUrl(String md5) {
        return this.scheme + "://" + this.host + "/" + md5;
    }

    /**
     * Signs a PUT of /md5 with the given signed headers ("host=..."), valid from now for
     * SIGN_SECONDS. All hex is lowercase.
     */
    public String getAuthorization(String md5, String headerList, String httpHeaders) throws GeneralSecurityException {
        long now = System.currentTimeMillis() / 1000L;
        String keyTime = now + ";" + (now + SIGN_SECONDS);
        String signKey = hmacSha1(this.secretKey, keyTime);
        String httpString = "put\n" + "/" + md5 + "\n" + "" + "\n" + httpHeaders + "\n";
        String httpStringSha1 = hex(MessageDigest.getInstance("SHA-1").digest(httpString.getBytes(StandardCharsets.UTF_8)));
        String stringToSign = "sha1\n" + keyTime + "\n" + httpStringSha1 + "\n";
        String signature = hmacSha1(signKey, stringToSign);
        return "q-sign-algorithm=sha1&q-ak=" + this.secretId + "&q-sign-time=" + keyTime + "&q-key-time=" + keyTime
                + "&q-header-list=" + headerList + "&q-url-param-list=&q-signature=" + signature;
    }

    private static String hmacSha1(String key, String data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
    }

    private static String hex(byte[] bytes) {
        return String.format("%040x", new BigInteger(1, bytes));
    }
}
