package com.evdedex.infra.controller;

/**
 * An item that plays a voice message (a voice bubble).
 */
public interface AudioPlayable {
    void playVoiceMessage(String filePath);

    void stopPlaying();
}
