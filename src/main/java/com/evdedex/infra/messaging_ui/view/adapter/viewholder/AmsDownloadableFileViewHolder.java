/*
 * Base for message bubbles whose file has to be fetched before it can be shown, turning a file's
 * load status into download, progress, completed or failed looks. Subclasses supply the three
 * state views and may change the error icon and the play-button hiding. applyChanges reads row id,
 * local path, preview uri and load status from an update bundle and picks the full-file mapping
 * when a full file is present, else the preview mapping when a preview is present. The animation
 * attached to statusImageView serves as a flag: the failed and progress animations start only when
 * none is attached.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.evdedex.infra.database.tables.FilesTable;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.model.Message;
import com.evdedex.infra.ui.view.utils.UIUtils;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.model.MessagingChatMessage;

/**
 * This abstract class is intended for messages that needs to be downloaded first (Images, Voice)
 */
public abstract class AmsDownloadableFileViewHolder extends AmsConsumerViewHolder {
    public static final String TAG = "AmsDownloadableFileViewHolder";
    /**
     * Used by resendMessage2 here; a subclass with its own field of this name does not see this
     * one.
     */
    private long mFileRowId = -1L;
    protected String localUrl;
    protected String previewUri;
    protected ImageView statusImageView;

    public AmsDownloadableFileViewHolder(View itemView, MessagingChatMessage.MessageType type) {
        super(itemView, type);
        statusImageView = itemView.findViewById(R.id.lpui_message_status_image);
        LPMobileLog.d(TAG, statusImageView.hashCode() + " ctor AmsConsumerImageViewHolder. holder hashcode: " + hashCode());
    }

    @Override
    public void applyChanges(Bundle bundle, Message message) {
        super.applyChanges(bundle, message);
        mFileRowId = bundle.getLong("EXTRA_FILE_ROW_ID", mFileRowId);
        localUrl = bundle.getString("EXTRA_LOCAL_URL", null);
        previewUri = bundle.getString("EXTRA_PREVIEW", null);

        // -1 means the bundle carries no status, and the status views are then left as they are.
        int loadStatusPos = bundle.getInt("EXTRA_LOAD_STATUS", -1);
        if (loadStatusPos >= 0) {
            boolean fullImageExist = bundle.getBoolean("EXTRA_FULL_IMAGE_EXISTS", false);
            // The stored value must be a valid ordinal of LoadStatus, as values()[] throws for an
            // index out of range.
            FilesTable.LoadStatus loadStatusEnum = FilesTable.LoadStatus.values()[loadStatusPos];
            // A full file, by local path or by the flag, takes precedence over a preview; with
            // neither, no status is applied.
            if (!TextUtils.isEmpty(localUrl) || fullImageExist) {
                applyFullLoadStatus(loadStatusEnum);
            } else {
                boolean previewFileExists = bundle.getBoolean("EXTRA_PREVIEW_IMAGE_EXISTS", false);
                if (!TextUtils.isEmpty(previewUri) || previewFileExists) {
                    applyPreviewLoadStatus(loadStatusEnum);
                }
            }
        }
        updateContentDescription();
    }

    /**
     * Starts the failed animation on the status image
     */
    public void startFailedAnimation() {
        LPMobileLog.d(TAG, statusImageView.hashCode() + " startFailedAnimation mFileStatusView.getAnimation() = " + statusImageView.getAnimation());
        // An attached animation, such as a running progress or earlier bounce, blocks the bounce,
        // so repeated taps do not restart it.
        if (statusImageView.getAnimation() != null) {
            return;
        }

        Animation repeatRight = AnimationUtils.loadAnimation(statusImageView.getContext(), R.anim.lpmessaging_ui__voice_right_left_bounce);
        statusImageView.setImageResource(R.drawable.lpmessaging_ui_voice_download);
        statusImageView.startAnimation(repeatRight);
    }

    public void setFileRowId(long mFileRowId) {
        this.mFileRowId = mFileRowId;
    }

    @Override
    protected int resendMessage2(Message message, MessagingChatMessage.MessageType type) {
        return MessagingFactory.getInstance().getController().resendMessage(message.getEventId(), message.getDialogId(), mFileRowId, type);
    }

    /**
     * Maps statuses of a file known only by its preview: not started and preview error invite a
     * download, active work shows progress, and failed shows the error icon.
     */
    protected final void applyPreviewLoadStatus(FilesTable.LoadStatus loadStatusEnum) {
        LPMobileLog.d(TAG, statusImageView.hashCode() + " applyLoadStatusForUploadFlow " + loadStatusEnum);

        switch (loadStatusEnum) {
            case PREVIEW_ERROR:
            case NOT_STARTED:
                showDownloadState();
                break;
            case FAILED:
                clearStatusAnimation();
                statusImageView.setVisibility(View.VISIBLE);
                statusImageView.setImageResource(getErrorDrawableRes());
                // A no-op here; the voice subclass hides its play button so a failed download
                // cannot be played.
                hidePlayButton();
                break;
            case PROCESSING:
            case DOWNLOADING:
            case UPLOADING:
            case REQUESTING_URL:
                showProgressState();
                break;
            case COMPLETED:
                showCompletedState();
                break;
            default:
                break;
        }
    }

    /**
     * The image error icon by default; the voice subclass returns its download icon, so failed and
     * not-started look alike there.
     */
    protected int getErrorDrawableRes() {
        return R.drawable.lpmessaging_ui_image_error_download;
    }

    /**
     * Hook for subclasses with a play control; the base class has nothing to hide.
     */
    protected void hidePlayButton() {

    }

    protected final void applyFullLoadStatus(FilesTable.LoadStatus loadStatusEnum) {
        LPMobileLog.d(TAG, statusImageView.hashCode() + " applyLoadStatusForUploadFlow " + loadStatusEnum);

        // Hidden first so only states that need it make it visible again, as showProgressState
        // does.
        statusImageView.setVisibility(View.INVISIBLE);

        // Dispatch on the status's position in the enum
        switch (loadStatusEnum.ordinal()) {
            // Ordinals 0 and 5 show the completed state, 1 to 4 the progress state, 6 only clears
            // the status animation, and any other leaves the views unchanged.
            case 0:
            case 5:
                showCompletedState();
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                showProgressState();
                break;
            case 6:
                clearStatusAnimation();
                break;
            default:
                break;
        }
    }

    protected final void startProgressBarAnimation() {
        LPMobileLog.d(TAG, statusImageView.hashCode() + " startProgressBar mFileStatusView.getAnimation() = " + statusImageView.getAnimation());
        // No new progress animation starts while any animation is attached, so repeated status
        // updates do not stack or restart it.
        if (statusImageView.getAnimation() == null) {
            UIUtils.startProgressBarAnimation(statusImageView, R.drawable.lpmessaging_ui_voice_progress_bar);
        }
    }

    protected abstract void showDownloadState();

    protected abstract void showCompletedState();

    protected abstract void showProgressState();

    protected void clearStatusAnimation() {
        LPMobileLog.d(TAG, statusImageView.hashCode() + " startProgressBar mFileStatusView.getAnimation() = " + statusImageView.getAnimation());
        if (statusImageView.getAnimation() != null) {
            statusImageView.clearAnimation();
        }
    }
}
