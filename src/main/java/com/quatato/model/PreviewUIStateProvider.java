package com.quatato.model;

/**
 * Tells whether the preview panel is open.
 */
public interface PreviewUIStateProvider {
    boolean isPreviewPanelShown();
}
