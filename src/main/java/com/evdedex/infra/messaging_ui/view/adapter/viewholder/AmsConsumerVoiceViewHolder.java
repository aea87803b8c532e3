/*
 * Shows a consumer's voice message bubble: a play/pause button, a progress bar that moves with
 * playback, a duration label, and the inherited status icon for download and upload states. Rows
 * are bound through setVoiceProperties or updated through applyChanges; once a local file path
 * exists, the duration is read and the play listener attached, and before that the status icon
 * starts a download instead. Playback goes through the shared LPAudioUtils, whose playing-audio
 * manager holds this holder so that starting one message stops the others. setPlaying keeps
 * mCurrentlyPlaying, the button icon and the progress bar in step, setCurrentPlaying reattaches a
 * rebound row to audio already playing, and recycle detaches it.
 */
package com.evdedex.infra.messaging_ui.view.adapter.viewholder;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.evdedex.infra.ICallback;
import com.evdedex.infra.Infra;
import com.evdedex.infra.controller.AudioPlayable;
import com.evdedex.infra.database.tables.FilesTable;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.messaging_ui.R;
import com.evdedex.infra.model.Message;
import com.evdedex.infra.ui.view.ui.CustomTextView;
import com.evdedex.infra.utils.DateUtils;
import com.evdedex.infra.utils.LPAudioUtils;
import com.evdedex.messaging.MessagingFactory;
import com.evdedex.messaging.background.filesharing.FileSharingType;
import com.evdedex.messaging.model.MessagingChatMessage;

public class AmsConsumerVoiceViewHolder extends AmsDownloadableFileViewHolder implements AudioPlayable {

    public static final String TAG = "AmsConsumerVoiceViewHolder";
    /**
     * Separate from the base class's private row id: applyChanges fills both from
     * EXTRA_FILE_ROW_ID, but setFileRowId here updates only this one, and this one is what
     * resendMessage2 sends.
     */
    private long mFileRowId = -1L;
    private ImageView mPlayPauseImageView;
    private ProgressBar mPlayProgressBar;
    private CustomTextView mDurationTextView;
    private boolean mDurationSet = false;
    /**
     * Read at click time to decide between stop and play, and by recycle to decide whether
     * playback state must be torn down.
     */
    private boolean mCurrentlyPlaying = false;
    /**
     * Replaced each time playback starts or is rebound, so cancelling it in setPlaying(false)
     * stops only the latest bar animation.
     */
    private ValueAnimator mProgressBarAnimator;
    private LPAudioUtils mAudioUtils;
    private String mBrandId;

    public AmsConsumerVoiceViewHolder(View itemView, MessagingChatMessage.MessageType type, String brandId) {
        super(itemView, type);
        mPlayPauseImageView = itemView.findViewById(R.id.lpui_voice_play_pause_button);
        mPlayProgressBar = itemView.findViewById(R.id.lpui_voice_play_progress_bar);
        mDurationTextView = itemView.findViewById(R.id.lpui_voice_duration_text_view);
        mBrandId = brandId;
        // Taken from the shared controller, so all voice holders see the same player and the same
        // playing-audio manager.
        mAudioUtils = MessagingFactory.getInstance().getController().getAudioUtils();
    }

    @Override
    public void applyChanges(Bundle bundle, Message message) {
        super.applyChanges(bundle, message);
        // The current id is the default, so a bundle without the key leaves the row id unchanged.
        mFileRowId = bundle.getLong("EXTRA_FILE_ROW_ID", mFileRowId);
        String localUrl = bundle.getString("EXTRA_LOCAL_URL", null);
        // A partial update binds duration and play listener only when the bundle brings a
        // non-empty local path, such as after a download finishes.
        if(!mDurationSet && !TextUtils.isEmpty(localUrl)) {
            // Set the duration pane and click listener
            setDurationText(localUrl);
            setPlayButtonClickAction(localUrl);
        }

        updateContentDescription();
    }

    public void setVoiceProperties(final String localUrl,
                                   final String previewUri,
                                   final long messageRowId,
                                   final long fileRowId,
                                   FilesTable.LoadStatus loadStatusEnum,
                                   final String eventId) {
        // The label stays hidden until setDurationText reads a duration successfully.
        mDurationTextView.setVisibility(View.INVISIBLE);
        // A local file means the audio can be played now; otherwise only the preview uri is known
        // and the file must be fetched first.
        if (!TextUtils.isEmpty(localUrl)) {
            LPMobileLog.d(TAG, statusImageView.hashCode() + " fullImagePath available loadStatus = " + loadStatusEnum);
            mPlayPauseImageView.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.lp_messaging_ui_ic_voice_play));

            // Set the duration pane and click listener
            setDurationText(localUrl);
            setPlayButtonClickAction(localUrl);
            // Applied after the listener is set, so the status states only change visibility and
            // icons and keep the play action.
            applyFullLoadStatus(loadStatusEnum);
        } else {
            LPMobileLog.d(TAG, statusImageView.hashCode() + " previewUri available loadStatus = " + loadStatusEnum);
            // The status icon becomes the download trigger; applyPreviewLoadStatus then shows the
            // download, progress, failed or completed look.
            setDownloadButtonClickAction(previewUri, messageRowId, fileRowId, eventId);
            applyPreviewLoadStatus(loadStatusEnum);
        }
    }

    /**
     * Called when a row is rebound while its file is already playing, so the bar resumes mid-way
     * instead of restarting at zero.
     */
    public void setCurrentPlaying(String currentlyPlayingFilePath, int progress, int duration) {
        LPMobileLog.d(TAG, "setCurrentPlaying: binding currently playing file. FilePath = " + currentlyPlayingFilePath + ", Location = " + progress + ", Duration = " + duration);
        setPlaying(true);
        // Registers this holder as the playing one, stopping any other registered holder, before
        // the player is bound.
        mAudioUtils.getPlayingAudioManager().addPlayingAndStopOthers(this);
        LPMobileLog.d(TAG, "setCurrentPlaying: current location: " + mAudioUtils.getCurrentPlayingLocation());

        // Set the progress bar to its current position
        mProgressBarAnimator = ValueAnimator.ofInt(progress, duration);
        mProgressBarAnimator.setDuration(duration - progress);
        mProgressBarAnimator.setInterpolator(new LinearInterpolator());
        // With the maximum equal to the duration in milliseconds, each animated value maps
        // directly to a playback position.
        mPlayProgressBar.setMax(duration);

        final AmsConsumerVoiceViewHolder holder = this;
        mProgressBarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                LPMobileLog.d(TAG, "(setCurrentPlaying) onAnimationUpdate: valueAnimator = " + animation.getAnimatedValue());
                holder.mPlayProgressBar.setProgress((int) animation.getAnimatedValue());
            }
        });
        mProgressBarAnimator.start();

        // Binds completion of the audio already in progress to this holder, so the end of playback
        // resets this row.
        mAudioUtils.bindPlayingAudio(currentlyPlayingFilePath, new LPAudioUtils.PlaybackCallback() {
            @Override
            public void onPlaybackStarted(String filePath, int duration) {
                // Not used here
            }

            @Override
            public void onPlaybackCompleted(boolean isAborted, String filePath) {
                LPMobileLog.d(TAG, "onPlaybackCompleted: audio playback reached end of file");
                mAudioUtils.getPlayingAudioManager().removePlaying(holder);
                holder.setPlaying(false);
            }

        });
    }

    @Override
    protected final int getErrorDrawableRes() {
        return R.drawable.lpmessaging_ui_voice_download;
    }

    @Override
    protected final void hidePlayButton() {
        mPlayPauseImageView.setVisibility(View.INVISIBLE);
    }

    /**
     * The same listener serves both play and stop, toggling on mCurrentlyPlaying at the moment of
     * the click.
     */
    private void setPlayButtonClickAction(final String localPath) {
        final AmsConsumerVoiceViewHolder holder = this;
        mPlayPauseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentlyPlaying) {
                    // Stop playing on click
                    LPMobileLog.d(TAG, "Play/pause button clicked. Stop playing");
                    holder.stopPlaying();
                } else {
                    LPMobileLog.d(TAG, "Play/pause button clicked. Start playing file: " + localPath);
                    holder.playVoiceMessage(localPath);
                }
            }
        });
    }

    private void setDownloadButtonClickAction(final String previewUri, final long messageRowId,final long fileRowId, final String eventId) {
        final AmsConsumerVoiceViewHolder holder = this;
        statusImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a ready socket for this brand no download is started; the status icon
                // bounces to show the tap failed.
                boolean isSockedReady = MessagingFactory.getInstance().getController().mConnectionController.isSocketReady(mBrandId);
                if (!isSockedReady) {
                    LPMobileLog.d(TAG, "onClick: Socket not ready, play fail animation");
                    holder.startFailedAnimation();
                    return;
                }
                LPMobileLog.d(TAG, "onClick: Download voice file " + previewUri);
                MessagingFactory.getInstance().getController().downloadFile(FileSharingType.VOICE,
                        mBrandId,
                        mBrandId,
                        previewUri,
                        messageRowId,
                        fileRowId,
                        eventId);
            }
        });
    }

    private void setDurationText(final String filePath) {
        final AmsConsumerVoiceViewHolder holder = this;
        // The duration is delivered through the callback; on success the label becomes visible
        // with the formatted duration.
        LPAudioUtils.getDuration(filePath, new ICallback<Integer, Exception>() {
            @Override
            public void onSuccess(Integer duration) {
                LPMobileLog.d(TAG, "onSuccess: set the duration string from milliseconds: " + duration);
                holder.mDurationTextView.setVisibility(View.VISIBLE);
                holder.mDurationTextView.setText(DateUtils.getDurationString(duration));
            }

            @Override
            public void onError(Exception exception) {
                LPMobileLog.w(TAG, "onError: error getting the voice file duration. Set 00:00");
                // Visibility is not changed here, so a label hidden by setVoiceProperties stays
                // hidden with this text.
                holder.mDurationTextView.setText("00:00");
            }
        });
    }

    @Override
    public void setFileRowId(long fileRowId) {
        mFileRowId = fileRowId;
    }

    @Override
    protected final int resendMessage2(Message message, MessagingChatMessage.MessageType type) {
        LPMobileLog.d(TAG, "resend: resending message: " + message.getMessage());
        return MessagingFactory.getInstance().getController().resendMessage(message.getEventId(), message.getDialogId(), mFileRowId, type);
    }

    @Override
    public void playVoiceMessage(final String filePath) {
        LPMobileLog.d(TAG, "playVoiceMessage: play audio file: " + filePath);

        // Stop all playing
        mAudioUtils.getPlayingAudioManager().addPlayingAndStopOthers(this);
        mAudioUtils.stopPlayback();

        mAudioUtils.playAudio(filePath, filePath, new LPAudioUtils.PlaybackCallback() {
            @Override
            public void onPlaybackStarted(String filePath, int duration) {
                // The pause icon and bar appear only once the player reports it has started and
                // knows the duration, not at the click.
                setPlaying(true);

                // Animate progress bar
                mProgressBarAnimator = ValueAnimator.ofInt(0, duration);
                mProgressBarAnimator.setDuration(duration);
                mProgressBarAnimator.setInterpolator(new LinearInterpolator());
                mPlayProgressBar.setMax(duration);
                mProgressBarAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        mPlayProgressBar.setProgress((int) animation.getAnimatedValue());
                    }
                });
                mProgressBarAnimator.start();
            }

            @Override
            public void onPlaybackCompleted(boolean isAborted, String filePath) {
                LPMobileLog.d(TAG, "onPlaybackCompleted: audio playback reached end of file");
                // Runs whatever isAborted is, so both a natural end and an abort deregister the
                // holder and rewind the bar.
                mAudioUtils.getPlayingAudioManager().removePlaying(AmsConsumerVoiceViewHolder.this);
                setPlaying(false);
            }
        });
    }

    @Override
    public void stopPlaying() {
        LPMobileLog.d(TAG, "stopPlaying: stop playing audio file");
        // Deregisters before stopping the player, then resets icon and bar through
        // setPlaying(false).
        mAudioUtils.getPlayingAudioManager().removePlaying(this);
        mAudioUtils.stopPlayback();
        setPlaying(false);
    }

    private void setPlaying(boolean isPlaying) {
        mCurrentlyPlaying = isPlaying;
        Drawable playPauseDrawable;
        if (isPlaying) {
            playPauseDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.lp_messaging_ui_ic_voice_pause);
        } else {
            playPauseDrawable = ContextCompat.getDrawable(itemView.getContext(), R.drawable.lp_messaging_ui_ic_voice_play);
            // Stopping also rewinds the progress bar to zero, so a stopped bubble never shows
            // partial progress.
            // The animator exists only once playback has started.
            if (mProgressBarAnimator != null) {
                mProgressBarAnimator.cancel();
            }
            mPlayProgressBar.setProgress(0);
        }
        mPlayPauseImageView.setImageDrawable(playPauseDrawable);
    }

    @Override
    protected final void clearStatusAnimation() {
        LPMobileLog.d(TAG, statusImageView.hashCode() + " startProgressBar mFileStatusView.getAnimation() = " + statusImageView.getAnimation());
        if (statusImageView.getAnimation() != null) {
            statusImageView.clearAnimation();
        }

        mPlayPauseImageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void showDownloadState() {
        // clearStatusAnimation shows the play button, so it is hidden again below, leaving only
        // the download icon visible.
        clearStatusAnimation();
        statusImageView.setVisibility(View.VISIBLE);
        mPlayPauseImageView.setVisibility(View.INVISIBLE);
        statusImageView.setImageResource(getErrorDrawableRes());
    }

    @Override
    protected final void showCompletedState() {
        clearStatusAnimation();
        statusImageView.setVisibility(View.INVISIBLE);
        mPlayPauseImageView.setVisibility(View.VISIBLE);
    }

    @Override
    protected final void showProgressState() {
        statusImageView.setVisibility(View.VISIBLE);
        mPlayPauseImageView.setVisibility(View.INVISIBLE);
        startProgressBarAnimation();
    }

    @Override
    public void updateContentDescription() {
        // Reads as the "you" label, a comma, the voice label, a colon, then the accessibility text
        // kept by the base holder.
        setContentDescription(Infra.instance.getApplicationContext().getResources().getString(R.string.lp_accessibility_you) + ", "
                + Infra.instance.getApplicationContext().getResources().getString(R.string.lp_accessibility_voice) + ": " + mAccessibilityText);
    }

    @Override
    public void recycle() {
        super.recycle();

        LPMobileLog.d(TAG, "recycle: recycling AmsConsumerVoiceViewHolder");
        // Only a playing holder has an animator to cancel and a registration to drop; the flags
        // below are reset in every case so a reused holder starts fresh.
        if (mCurrentlyPlaying) {
            mProgressBarAnimator.cancel();
            mPlayProgressBar.setProgress(0);
            mAudioUtils.getPlayingAudioManager().removePlaying(this);
        }
        mDurationSet = false;
        mCurrentlyPlaying = false;
    }
}
