/*
 * Download task for voice messages that differs from the base DownloadFileTask only in reporting
 * the voice type's extension.
 */
package com.evdedex.messaging.background.filesharing.voice;

import com.evdedex.messaging.background.DownloadFileTask;
import com.evdedex.messaging.background.filesharing.DownloadFileTaskBundle;
import com.evdedex.messaging.background.filesharing.FileSharingType;

public class DownloadVoiceTask extends DownloadFileTask {

    public DownloadVoiceTask(DownloadFileTaskBundle bundle) {
        super(bundle);
    }

    @Override
    protected String getExtension() {
        return FileSharingType.VOICE.getExtension();
    }
}
