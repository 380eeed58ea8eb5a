/*
 * Drives the uploader end to end under Robolectric against a local CosServerStub. It starts the
 * stub first, because CosConfig's host needs the stub's port, and copies the stub's credentials
 * into the config. It then prints the class that each of three service names resolves to. Each
 * path in the comma-separated "files" property is uploaded, with each progress report printed as
 * it arrives. It ends by printing the listener's digests and the uploader's uploadedFiles, then
 * destroys ServiceManager and stops the stub.
 */
import android.content.Context;

import app.AppGlobals;
import app.module.upload.PhotoUploadListener;
import app.service.ServiceManager;
import app.upload.task.FileUploader;
import app.upload.task.cos.CosConfig;
import app.upload.task.cos.CosServerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Plays the host app: uploads each file in the system property "files" (comma-separated) to the
 * object-storage stand-in and prints the reports. Run: mvn -q test -Dtest=UploadExample -Dfiles=...
 */
@RunWith(RobolectricTestRunner.class)
public class UploadExample {
    @Test
    public void upload() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppGlobals.setContext(context);

        CosServerStub server = new CosServerStub("example-id", "example-key", "example-token");
        CosConfig config = CosConfig.getInstance();
        config.scheme = "http";
        config.host = "127.0.0.1:" + server.getPort();
        config.secretId = server.secretId;
        config.secretKey = server.secretKey;
        config.securityToken = server.securityToken;

        ServiceManager services = ServiceManager.getInstance();
        // These three names are the ones ServiceManagerTest shows resolving to instances; an
        // unknown name gives null there, and getClass on it would throw.
        for (String name : new String[] {"NetworkService", "PresenterService", "ImageService"}) {
            System.out.println(name + ": " + services.getService(name).getClass().getName());
        }

        PhotoUploadListener listener = new PhotoUploadListener();
        listener.progressCallback = (key, progress, eTag, md5) ->
                System.out.println("report: " + key + " " + progress + "% eTag=" + eTag + " md5=" + md5);
        FileUploader uploader = FileUploader.getInstance(context);
        uploader.setListener(listener);
        // Without the property, the default "" splits into one empty string, and doubled or
        // trailing commas also give empty entries; the isEmpty check skips all of them.
        for (String path : System.getProperty("files", "").split(",")) {
            if (!path.isEmpty()) {
                // The task's run is called directly on this thread instead of being handed to an
                // executor.
                uploader.new UploadTask(path).run();
            }
        }

        System.out.println("uploadedDigests: " + listener.uploadedDigests);
        System.out.println("uploadedFiles: " + uploader.uploadedFiles);
        ServiceManager.destroy();
        server.stop();
    }
}
