package com.quatato.model;

/**
 * Lets the preview panel report whether it is open.
 */
public interface PreviewUIStateHandle {
    void setPreviewPanelOpened(boolean opened);
}
