// Stand-in for uploadservice's MultipartUploadRequest: sends the files and parameters as one
// multipart/form-data POST on a background thread, trying again up to maxRetries times when the
// connection fails, and tells the delegate on the main thread.
package net.gotev.uploadservice;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MultipartUploadRequest {
    private final String serverUrl;
    private final List<String[]> files = new ArrayList<>();
    private final List<String[]> parameters = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private int maxRetries;
    private UploadStatusDelegate delegate;
    private UploadNotificationConfig notificationConfig;
    private volatile long sentBytes;

    /**
     * The context is ignored, unlike uploadservice, which uses it to start its upload service.
     */
    public MultipartUploadRequest(Context context, String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void addFileToUpload(String path, String parameterName) {
        files.add(new String[]{path, parameterName});
    }

    public void addParameter(String name, String value) {
        parameters.add(new String[]{name, value});
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setDelegate(UploadStatusDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * The config is kept but no notification is shown, unlike uploadservice, which shows one while
     * uploading.
     */
    public void setNotificationConfig(UploadNotificationConfig config) {
        notificationConfig = config;
    }

    /** Starts the upload and returns its id. */
    public String startUpload() {
        String id = UUID.randomUUID().toString();
        long start = System.currentTimeMillis();
        // A plain thread that nothing can stop, so onCancelled is never called, unlike
        // uploadservice, which runs uploads in its own cancellable service.
        new Thread(() -> {
            Exception error = null;
            for (int attempt = 0; attempt <= maxRetries; attempt++) {
                try {
                    ServerResponse response = send(id, start);
                    main.post(() -> delegate.onCompleted(new UploadInfo(id, start, sentBytes), response));
                    return;
                } catch (Exception e) {
                    error = e;
                }
            }
            Exception failure = error;
            main.post(() -> delegate.onError(new UploadInfo(id, start, sentBytes), failure));
        }, "upload " + id).start();
        return id;
    }

    private ServerResponse send(String id, long start) throws Exception {
        String boundary = "-------" + id;
        // The whole body is held in memory before sending, unlike uploadservice, which streams
        // files from disk.
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (String[] p : parameters) {
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + p[0] + "\"\r\n\r\n"
                    + p[1] + "\r\n").getBytes(StandardCharsets.UTF_8));
        }
        for (String[] f : files) {
            File file = new File(f[0]);
            String type = URLConnection.guessContentTypeFromName(file.getName());
            body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + f[1] + "\"; filename=\""
                    + file.getName() + "\"\r\nContent-Type: " + (type == null ? "application/octet-stream" : type)
                    + "\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            try (InputStream in = new FileInputStream(file)) {
                copy(in, body);
            }
            body.write("\r\n".getBytes(StandardCharsets.UTF_8));
        }
        body.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));

        HttpURLConnection conn = (HttpURLConnection) new URL(serverUrl).openConnection();
        conn.setDoOutput(true);
        conn.setRequestMethod("POST");
        conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
        conn.setFixedLengthStreamingMode(body.size());
        byte[] bytes = body.toByteArray();
        sentBytes = 0;
        try (OutputStream out = conn.getOutputStream()) {
            for (int sent = 0; sent < bytes.length; sent += 65536) {
                out.write(bytes, sent, Math.min(65536, bytes.length - sent));
                sentBytes = Math.min(bytes.length, sent + 65536);
                UploadInfo info = new UploadInfo(id, start, sentBytes);
                main.post(() -> delegate.onProgress(info));
            }
        }
        int code = conn.getResponseCode();
        ByteArrayOutputStream answer = new ByteArrayOutputStream();
        try (InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream()) {
            if (in != null) copy(in, answer);
        }
        conn.disconnect();
        return new ServerResponse(code, answer.toByteArray());
    }

    private static void copy(InputStream in, OutputStream out) throws Exception {
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
    }
}
