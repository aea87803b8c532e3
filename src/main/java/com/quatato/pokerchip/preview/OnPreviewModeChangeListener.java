package com.quatato.pokerchip.preview;

/**
 * Told when the user picks another preview mode.
 */
public interface OnPreviewModeChangeListener {
    void onPreviewModeChange(int mode);
}
