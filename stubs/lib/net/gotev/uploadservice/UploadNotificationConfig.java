// Stand-in for uploadservice's UploadNotificationConfig: keeps the notification texts and click
// intent it is given.
package net.gotev.uploadservice;

import android.content.Intent;

/**
 * Stores values only; no notification is shown, unlike uploadservice, which displays one from
 * them.
 */
public class UploadNotificationConfig {
    private String title, errorMessage, inProgressMessage;
    private Intent clickIntent;
    private boolean clearOnAction;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setClickIntent(Intent clickIntent) {
        this.clickIntent = clickIntent;
    }

    public void setClearOnAction(boolean clearOnAction) {
        this.clearOnAction = clearOnAction;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setInProgressMessage(String inProgressMessage) {
        this.inProgressMessage = inProgressMessage;
    }
}
