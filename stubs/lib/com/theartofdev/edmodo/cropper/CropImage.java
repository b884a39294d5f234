// Stand-in for the image cropper's CropImage: start() lets the user pick an image with the
// system picker, and getActivityResult() hands it back (neither cropped nor resized) as a file in
// the app's cache.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 4203;

    private static Context appContext;

    public static ActivityBuilder activity() {
        return new ActivityBuilder();
    }

    /** The picked image; a content uri is copied to a cache file, so getUri().getPath() is a file. */
    public static ActivityResult getActivityResult(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) return new ActivityResult(null, new Exception("No image picked"));
        if (!"content".equals(uri.getScheme()) || appContext == null) return new ActivityResult(uri, null);
        File file = new File(appContext.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = appContext.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new ActivityResult(Uri.fromFile(file), null);
        } catch (Exception e) {
            return new ActivityResult(null, e);
        }
    }

    public static final class ActivityBuilder {
        private CropImageView.Guidelines guidelines;
        private int requestedWidth, requestedHeight;

        /**
         * Stored but never used, since no crop screen is shown, unlike the cropper, whose crop
         * view draws them.
         */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            this.guidelines = guidelines;
            return this;
        }

        /**
         * The requested size is kept but never applied, unlike the cropper, which resizes the
         * result to it.
         */
        public ActivityBuilder setRequestedSize(int width, int height) {
            requestedWidth = width;
            requestedHeight = height;
            return this;
        }

        public void start(Activity activity) {
            appContext = activity.getApplicationContext();
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(pick, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;
        private final Exception error;

        ActivityResult(Uri uri, Exception error) {
            this.uri = uri;
            this.error = error;
        }

        public Uri getUri() {
            return uri;
        }

        public boolean isSuccessful() {
            return error == null;
        }

        public Exception getError() {
            return error;
        }
    }
}
