/*
 * Holds one flag, false at first, that is written through PreviewUIStateHandle and read through
 * PreviewUIStateProvider.
 */
package com.quatato.model;

public class PreviewUIStateHandleImpl implements PreviewUIStateHandle, PreviewUIStateProvider {
    boolean previewReleasesViewShown;

    public PreviewUIStateHandleImpl() {
        previewReleasesViewShown = false;
    }

    @Override
    public boolean isPreviewPanelShown() {
        return previewReleasesViewShown;
    }

    @Override
    public void setPreviewPanelOpened(boolean opened) {
        previewReleasesViewShown = opened;
    }
}
