// Stand-in for uploadservice's UploadInfo: an upload's id, time so far and rate.
package net.gotev.uploadservice;

public class UploadInfo {
    private final String uploadId;
    private final long elapsedTime;
    private final long uploadedBytes;

    UploadInfo(String uploadId, long startTime, long uploadedBytes) {
        this.uploadId = uploadId;
        this.elapsedTime = System.currentTimeMillis() - startTime;
        this.uploadedBytes = uploadedBytes;
    }

    public String getUploadId() {
        return uploadId;
    }

    /** Milliseconds since the upload started. */
    public long getElapsedTime() {
        return elapsedTime;
    }

    /** Kilobits per second. */
    public double getUploadRate() {
        return elapsedTime == 0 ? 0 : uploadedBytes * 8 / 1024.0 / (elapsedTime / 1000.0);
    }
}
