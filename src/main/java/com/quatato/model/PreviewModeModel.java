/*
 * Holds the mode (user, admin or preview), the list of releases fetched from the server and the
 * active release, and notifies listeners when any of these change. enablePreviewMode remembers the
 * current mode and starts a load, with this object acting as the loader's consumer. On success the
 * releases are filtered, the mode becomes PREVIEW and data-loaded listeners are told. On failure
 * the remembered mode is restored and the listeners get the error callback. All listeners are held
 * through WeakReferences, so callers must keep their own strong reference; cleared references are
 * pruned whenever a list is scanned.
 */
package com.quatato.model;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.quatato.android.infrastructure.server.entitys.ReleaseData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PreviewModeModel implements ReleaseDataConsumer {

    public interface OnActiveReleaseChangeListener {
        void onNewReleaseSelected();
    }

    public interface ReleasesDataLoadedListener {
        void onReleasesDataLoaded();
        void onReleasesDataLoadError();
    }

    public interface OnModeChangedListener {
        void onModeChanged(@Mode int mode);
    }

    /**
     * A single instance serves as both the handle and the provider, so a state written through one
     * getter is read back through the other.
     */
    private PreviewUIStateHandleImpl previewUIStateHandle;

    public PreviewUIStateHandle getPreviewUIStateHandle() {
        return previewUIStateHandle;
    }

    public PreviewUIStateProvider getPreviewUIStateProvider() {
        return previewUIStateHandle;
    }

    @IntDef({Mode.USER,Mode.ADMIN,Mode.PREVIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode{
        int USER = 0;
        int ADMIN = 1;
        int PREVIEW = 2;
    }

    private @Mode int mode = Mode.USER;
    /**
     * Mode saved by enablePreviewMode so onReleaseDataLoadError can restore it.
     */
    private @Mode int tempMode = mode;
    private ArrayList<ReleaseDataModel> releases = new ArrayList<>();

    private ReleaseDataModel activeRelease;

    private List<WeakReference<ReleasesDataLoadedListener>> releasesDataLoadedListeners = new ArrayList<>();
    private List<WeakReference<OnModeChangedListener>> onModeChangedListeners = new ArrayList<>();
    private List<WeakReference<OnActiveReleaseChangeListener>> onActiveReleaseChangeListeners = new ArrayList<>();

    /**
     * Each load asks this factory for a fresh loader. Replacing it through setLoaderFactory
     * affects only loads started afterwards.
     */
    private DataLoaderAbstractFactory loaderFactory = new DataLoaderFactoryImpl();

    public PreviewModeModel() {
        previewUIStateHandle = new PreviewUIStateHandleImpl();
    }

    void setLoaderFactory(DataLoaderAbstractFactory loaderFactory) {
        this.loaderFactory = loaderFactory;
    }

    public void clearReleasesDataLoadedListener() {
        releasesDataLoadedListeners.clear();
    }
    /**
     * Null listeners and listeners already present (by equals) are ignored. The i-- after a
     * removal keeps the next element, which shifts into slot i, from being skipped.
     */
    public void addReleasesDataLoadedListener(ReleasesDataLoadedListener listener) {
        if (listener==null) return;
        int i = 0;
        while (i < releasesDataLoadedListeners.size()) {
            WeakReference<ReleasesDataLoadedListener> listenerWeakReference = releasesDataLoadedListeners.get(i);
            if (listenerWeakReference.get() == null) {
                releasesDataLoadedListeners.remove(i);
                i--;
            } else if (listenerWeakReference.get().equals(listener)) {
                return;
            }
            i++;
        }
        releasesDataLoadedListeners.add(new WeakReference<>(listener));
    }

    public void addOnActiveReleaseChangeListener(OnActiveReleaseChangeListener listener) {
        if (onActiveReleaseChangeListeners == null) return;
        int i = 0;
        while (i < onActiveReleaseChangeListeners.size()) {
            WeakReference<OnActiveReleaseChangeListener> listenerWeakReference = onActiveReleaseChangeListeners.get(i);
            if (listenerWeakReference.get() == null) {
                onActiveReleaseChangeListeners.remove(i);
                i--;
            } else if (listenerWeakReference.get().equals(listener)) {
                return;
            }
            i++;
        }
        onActiveReleaseChangeListeners.add(new WeakReference<>(listener));
    }

    public void addOnModeChangeListener(OnModeChangedListener listener) {
        if(listener==null) return;
        int i = 0;
        while (i < onModeChangedListeners.size()) {
            WeakReference<OnModeChangedListener> listenerWeakReference = onModeChangedListeners.get(i);
            if (listenerWeakReference.get() == null) {
                onModeChangedListeners.remove(i);
                i--;
            } else if (listenerWeakReference.get().equals(listener)) {
                return;
            }
            i++;
        }
        onModeChangedListeners.add(new WeakReference<>(listener));
    }

    /**
     * The active release is reset before the search, so an id that matches nothing, including
     * null, leaves no active release. Listeners are notified in every case, even when the same
     * release is selected again.
     */
    public void selectActiveRelease(@Nullable String releaseId) {

        activeRelease = null;
        for (int i=0;i<releases.size();i++) {
            ReleaseDataModel previewRelease = releases.get(i);
            if (previewRelease.getId().equals(releaseId)){
                activeRelease = previewRelease;
                break;
            }
        }

        int i = 0;
        while (i < onActiveReleaseChangeListeners.size()) {
            final WeakReference<OnActiveReleaseChangeListener> listenerWeakReference = onActiveReleaseChangeListeners.get(i);
            if (listenerWeakReference.get() == null) {
                onActiveReleaseChangeListeners.remove(i);
                i--;
            } else {
                listenerWeakReference.get().onNewReleaseSelected();
            }
            i++;
        }
    }

    public @Mode int getMode() {
        return mode;
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    public void setMode(@Mode int mode) {
        this.mode = mode;
        for (int i=0;i<onModeChangedListeners.size();i++) {
            WeakReference<OnModeChangedListener> listenerWeakReference = onModeChangedListeners.get(i);
            if (listenerWeakReference.get() == null) {
                onModeChangedListeners.remove(i);
                i--;
            }else {
                listenerWeakReference.get().onModeChanged(mode);
            }
        }
    }

    public String getActiveReleaseId() {
        // Empty string rather than null when no release is active.
        return activeRelease == null ? "" : activeRelease.getId();
    }

    public @Nullable ReleaseDataModel getActiveRelease() {
        return activeRelease;
    }

    @Override
    public void onNewReleasesDataLoaded(ReleaseData[] releasesData) {
        // Releases are filtered before the mode switch, so mode listeners that read getReleases
        // already see the new list.
        findReleases(releasesData);
        setMode(Mode.PREVIEW);
        notifyDataLoaded(true);
    }

    @Override
    public void onReleaseDataLoadError() {
        setMode(tempMode);
        notifyDataLoaded(false);
    }

    private void notifyDataLoaded(boolean loaded) {
        for (int i=0;i<releasesDataLoadedListeners.size();i++) {
            WeakReference<ReleasesDataLoadedListener> listenerWeakReference = releasesDataLoadedListeners.get(i);
            if (listenerWeakReference.get()==null) {
                releasesDataLoadedListeners.remove(i);
                i--;
            }else {
                if(loaded) listenerWeakReference.get().onReleasesDataLoaded();
                else
                    listenerWeakReference.get().onReleasesDataLoadError();
            }
        }
    }

    /**
     * The list is emptied as soon as the load starts, so getReleases is empty until the result
     * arrives. Each load creates a new loader bound to this model.
     */
    private void loadPreviewData() {
        releases.clear();
        final DataLoader<ReleaseDataConsumer> releasesDataLoader = loaderFactory.createReleaseDataLoader();
        releasesDataLoader.setDataConsumer(this);
        releasesDataLoader.load();
    }

    public void enablePreviewMode() {
        // The mode itself stays unchanged until the load finishes.
        tempMode = mode;
        loadPreviewData();
    }

    public void enableAdminMode() {
        releases.clear();
        // activeRelease is cleared only after setMode, so mode listeners called inside it still
        // see the previous active release.
        setMode(Mode.ADMIN);
        activeRelease = null;
    }

    /**
     * Keeps at most three entries: the first release with a negative decoded id as USER, the first
     * live one as PREVIEW and the first launchpad one as ADMIN. One release can fill several
     * slots. For example, A (decoded id -1, live) followed by B (launchpad) yields A as USER, A as
     * PREVIEW and B as ADMIN. A null decoded id never qualifies as USER.
     */
    private void findReleases (ReleaseData[] releasesData) {
        releases.clear();
        if (releasesData == null || releasesData.length == 0) return;

        boolean launchpadReleaseFound = false;
        boolean liveReleaseFound = false;
        boolean userReleaseFound = false;

        for (int j = 0; j < releasesData.length; j++) {

            final ReleaseData release = releasesData[j];
            Long id = release.getDecodedId();

            // keeps the first release of each kind: negative decoded id, live and launchpad
            if (!userReleaseFound && id != null && id < 0) {
                releases.add(new ReleaseDataModel(Mode.USER,release.getId(),release.getLastModifiedDate(),release.getName(),
                        release.getLastModifiedBy() == null ? "" : release.getLastModifiedBy().getName()));
                userReleaseFound = true;
            }

            if (!liveReleaseFound && release.isLive()) {
                releases.add(new ReleaseDataModel(Mode.PREVIEW,release.getId(),release.getLastModifiedDate(),release.getName(),
                        release.getLastModifiedBy() == null ? "" : release.getLastModifiedBy().getName()));
                liveReleaseFound = true;
            }

            if (!launchpadReleaseFound && release.isLaunchpad()) {
                releases.add(new ReleaseDataModel(Mode.ADMIN,release.getId(),release.getLastModifiedDate(),release.getName(),
                        release.getLastModifiedBy() == null ? "" : release.getLastModifiedBy().getName()));
                launchpadReleaseFound = true;
            }
        }
    }

    public List<ReleaseDataModel> getReleases() {
        // Returns the internal list itself, so callers see later clears and reloads.
        return releases;
    }

    //for test purposes
    @VisibleForTesting
    public void setActiveRelease(ReleaseDataModel releaseDataModel) {
        activeRelease = releaseDataModel;
    }
}
