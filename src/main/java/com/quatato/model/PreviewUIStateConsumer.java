package com.quatato.model;

/**
 * Takes the provider of the preview panel's state.
 */
public interface PreviewUIStateConsumer {
    void setPreviewUIStateProvider(PreviewUIStateProvider previewUIStateProvider);
}
