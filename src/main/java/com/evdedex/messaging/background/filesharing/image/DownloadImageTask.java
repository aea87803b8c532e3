/*
 * Download task for shared images that differs from the base DownloadFileTask only in reporting
 * the image type's extension.
 */
package com.evdedex.messaging.background.filesharing.image;

import com.evdedex.messaging.background.DownloadFileTask;
import com.evdedex.messaging.background.filesharing.DownloadFileTaskBundle;
import com.evdedex.messaging.background.filesharing.FileSharingType;

public class DownloadImageTask extends DownloadFileTask {

    public DownloadImageTask(DownloadFileTaskBundle bundle) {
        super(bundle);
    }

    @Override
    protected String getExtension() {
        return FileSharingType.IMAGE.getExtension();
    }
}
