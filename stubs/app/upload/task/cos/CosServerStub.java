package app.upload.task.cos;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in for the object-storage server, which can't be had here. It listens on a free loopback
 * port and checks each PUT /key as the server does: the Authorization's q-ak is its secret id, the
 * q-key-time window covers now, the q-sign signature recomputed with its secret key from the
 * method, path and received Host header matches, and x-cos-security-token is its token. It keeps
 * the body in memory and answers 200 with ETag "md5 of body", otherwise 403.
 */
public class CosServerStub {
    public final String secretId;
    public final String secretKey;
    public final String securityToken;
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final HttpServer server;

    public CosServerStub(String secretId, String secretKey, String securityToken) throws IOException {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.securityToken = securityToken;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    public int getPort() {
        return this.server.getAddress().getPort();
    }

    public byte[] getObject(String key) {
        return this.objects.get(key);
    }

    public void stop() {
        this.server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        try (InputStream is = exchange.getRequestBody()) {
            body = is.readAllBytes();
        }
        int status = 403;
        try {
            // Only a signed PUT stores anything here; any other method, including a GET of a
            // stored key, gets 403, unlike a real object-storage server, which returns a stored
            // object to a properly signed GET.
            if ("PUT".equals(exchange.getRequestMethod()) && isSigned(exchange)) {
                this.objects.put(key, body);
                exchange.getResponseHeaders().set("ETag", "\"" + hex(MessageDigest.getInstance("MD5").digest(body), 32) + "\"");
                status = 200;
            }
        } catch (GeneralSecurityException | NumberFormatException e) {
            status = 403;
        }
        System.out.println("cos stand-in: PUT " + key + " " + body.length + " bytes -> " + status);
        exchange.sendResponseHeaders(status, -1);
        exchange.close();
    }

    private boolean isSigned(HttpExchange exchange) throws IOException, GeneralSecurityException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (authorization == null || host == null) {
            return false;
        }
        Map<String, String> params = new HashMap<>();
        for (String pair : authorization.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        String keyTime = params.getOrDefault("q-key-time", "");
        String[] window = keyTime.split(";");
        long now = System.currentTimeMillis() / 1000L;
        if (window.length != 2 || Long.parseLong(window[0]) > now || Long.parseLong(window[1]) < now) {
            return false;
        }
        String httpString = exchange.getRequestMethod().toLowerCase() + "\n" + exchange.getRequestURI().getPath() + "\n\n"
                + "host=" + URLEncoder.encode(host, "utf-8") + "\n";
        String stringToSign = "sha1\n" + params.get("q-sign-time") + "\n"
                + hex(MessageDigest.getInstance("SHA-1").digest(httpString.getBytes(StandardCharsets.UTF_8)), 40) + "\n";
        String signature = hmacSha1(hmacSha1(this.secretKey, keyTime), stringToSign);
        return this.secretId.equals(params.get("q-ak"))
                && signature.equals(params.get("q-signature"))
                && this.securityToken.equals(exchange.getRequestHeaders().getFirst("x-cos-security-token"));
    }

    private static String hmacSha1(String key, String data) throws GeneralSecurityException {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
        return hex(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), 40);
    }

    private static String hex(byte[] bytes, int digits) {
        return String.format("%0" + digits + "x", new BigInteger(1, bytes));
    }
}
