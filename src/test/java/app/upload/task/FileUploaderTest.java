/*
 * Runs FileUploader tasks against a CosServerStub on loopback and records each progress report.
 * setUp starts the stub first, since CosConfig's host needs its port, then sets the credentials,
 * the global Context and the listener; tearDown stops the stub. The cases are: a small text file
 * must arrive byte for byte, a large PNG must arrive as a smaller JPEG, a wrong secret key must
 * end at 0, and a missing file must give no report.
 */
package app.upload.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.AppGlobals;
import app.module.upload.PhotoUploadListener;
import app.upload.task.cos.CosConfig;
import app.upload.task.cos.CosServerStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class FileUploaderTest {
    /** MD5 of the five bytes "hello". */
    private static final String HELLO_MD5 = "5d41402abc4b2a76b9719d911017c592";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each entry is {key, progress, eTag, md5} as strings, in the order the callback fired.
     */
    private final List<String[]> reports = new ArrayList<>();
    private CosServerStub server;
    private PhotoUploadListener listener;
    private FileUploader uploader;

    @Before
    public void setUp() throws Exception {
        server = new CosServerStub("test-id", "test-key", "test-token");
        CosConfig config = CosConfig.getInstance();
        config.scheme = "http";
        config.host = "127.0.0.1:" + server.getPort();
        config.secretId = server.secretId;
        config.secretKey = server.secretKey;
        config.securityToken = server.securityToken;
        Context context = RuntimeEnvironment.getApplication();
        AppGlobals.setContext(context);
        listener = new PhotoUploadListener();
        listener.progressCallback = (key, progress, eTag, md5) ->
                reports.add(new String[] {key, String.valueOf(progress), eTag, md5});
        uploader = FileUploader.getInstance(context);
        uploader.setListener(listener);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private String[] lastReport() {
        return reports.get(reports.size() - 1);
    }

    @Test
    public void smallFileIsSentAsItIs() throws Exception {
        File file = folder.newFile("hello.txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));

        uploader.new UploadTask(file.getPath()).run();

        int previous = 0;
        for (String[] report : reports) {
            // Progress may never go down between reports: 0, 40, 100 passes, while 60, 30 fails.
            assertTrue(Integer.parseInt(report[1]) >= previous);
            previous = Integer.parseInt(report[1]);
        }
        // The ETag comes back quoted, as the stub sends it, while the md5 field is bare; both hold
        // the same digest, because the stub hashes the body it stored.
        assertArrayEquals(new String[] {file.getPath(), "100", "\"" + HELLO_MD5 + "\"", HELLO_MD5}, lastReport());
        assertEquals(HELLO_MD5, listener.uploadedDigests.get(file.getPath()));
        assertArrayEquals("hello".getBytes(StandardCharsets.UTF_8), server.getObject(HELLO_MD5));
    }

    @Test
    public void largeImageIsSentAsASmallerJpegUnderItsOwnPath() throws Exception {
        BufferedImage source = new BufferedImage(1000, 800, BufferedImage.TYPE_INT_RGB);
        // Seed 1 makes the noise repeatable. Random pixels compress poorly, so the 1000×800 PNG
        // exceeds the 204800-byte (200 KiB) size asserted below before the upload.
        Random random = new Random(1);
        for (int y = 0; y < source.getHeight(); y++) {
            for (int x = 0; x < source.getWidth(); x++) {
                source.setRGB(x, y, random.nextInt());
            }
        }
        File file = folder.newFile("photo.png");
        ImageIO.write(source, "png", file);
        assertTrue(file.length() > 204800L);

        uploader.new UploadTask(file.getPath()).run();

        String[] last = lastReport();
        assertEquals(file.getPath(), last[0]);
        assertEquals("100", last[1]);
        // last[3] is the MD5 the uploader used as the object's path, so the stored body is fetched
        // by it.
        byte[] sent = server.getObject(last[3]);
        // 0xFF 0xD8 is the JPEG start-of-image marker, which shows the PNG was re-encoded.
        assertEquals((byte) 0xFF, sent[0]);
        assertEquals((byte) 0xD8, sent[1]);
        BufferedImage copy = ImageIO.read(new ByteArrayInputStream(sent));
        assertTrue(copy.getWidth() < source.getWidth() && copy.getHeight() < source.getHeight());
        // The path of the re-encoded copy must be the last entry of uploadedFiles, and its bytes
        // must equal what the server stored.
        String copyPath = uploader.uploadedFiles.get(uploader.uploadedFiles.size() - 1);
        assertArrayEquals(sent, Files.readAllBytes(new File(copyPath).toPath()));
    }

    @Test
    public void wrongSecretKeyEndsWithZero() throws Exception {
        // CosConfig is a shared singleton, but setUp rewrites secretKey before every test, so this
        // wrong key does not carry over.
        CosConfig.getInstance().secretKey = "wrong-key";
        File file = folder.newFile("hello.txt");
        Files.write(file.toPath(), "hello".getBytes(StandardCharsets.UTF_8));

        uploader.new UploadTask(file.getPath()).run();

        assertEquals("0", lastReport()[1]);
        // A rejected PUT must record no digest.
        assertTrue(listener.uploadedDigests.isEmpty());
    }

    @Test
    public void missingFileGivesNoReport() {
        // The file is never created, so no report at all is expected, not even 0.
        uploader.new UploadTask(new File(folder.getRoot(), "missing.txt").getPath()).run();

        assertTrue(reports.isEmpty());
    }
}
