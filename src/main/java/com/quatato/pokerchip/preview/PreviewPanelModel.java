/*
 * Keeps the data the preview panel shows: launchpad and live name and date, three point counts,
 * and which modes are available. On showPanel it builds a fresh PreviewPanelView from that data,
 * so the setters have to run first. While the panel is open it keeps a TID listener registered
 * with the preferences manager and a dim view over the activity; closePanel removes both and
 * clears the references. It is also the view's mode listener: a chosen mode goes to the caller's
 * listener, and the panel closes CLOSE_PANEL_DELAY milliseconds later.
 */
package com.quatato.pokerchip.preview;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.quatato.OneInternalProvider;
import com.quatato.highlight.DimViewHelper;
import com.quatato.interfaces.OneTidUpdateListener;

public class PreviewPanelModel implements OnPreviewModeChangeListener {

    public static final int CLOSE_PANEL_DELAY = 100;

    private PreviewPanelView previewPanelView;
    /**
     * Represents current <b>Preview triggering</b> mode:
     * <ol start="0">
     * <li>in the works</li>
     * <li>launchpad</li>
     * <li>live</li>
     * </ol>
     */
    private int currentMode = -1;


    private Activity activity;
    private OnPreviewModeChangeListener previewModeChangeListener;

    private String launchpadName = "";
    private String liveName = "";
    private String launchpadDate = "";
    private String liveDate = "";

    // panel has information
    private boolean[] visibleInformation;

    private int trackersCount = 0;
    private int capturesCount = 0;
    private int optimizationsCount = 0;

    private View dimView;

    /**
     * Kept so closePanel can unregister the same instance that showPanel added.
     */
    private OneTidUpdateListener oneTidUpdateListener = null;

    public void setLaunchpadInformation(String name, String date){
        launchpadName = name;
        launchpadDate = date;
    }

    public void setLiveInformation(String name, String date){
        liveName = name;
        liveDate = date;
    }

    /**
     * Reads indexes 0, 1 and 2 as trackers, captures and optimizations, so the array needs at
     * least three entries.
     */
    public void setPointCounts(int[] pointCounts){
        trackersCount = pointCounts[0];
        capturesCount = pointCounts[1];
        optimizationsCount = pointCounts[2];
    }

    /**
     * The array is handed to the view as is, and the view reads indexes 0 to 2, so it must be set
     * with three entries before showPanel.
     */
    public void setVisibleInformation(boolean[] visible){
        visibleInformation = visible;
    }

    public void showPanel(@NonNull Activity context,
                          int currentMode,
                          String tid,
                          final String previewId,
                          final OnPreviewModeChangeListener previewModeChangeListener) {
        activity = context;
        this.previewModeChangeListener = previewModeChangeListener;
        this.currentMode = currentMode;

        previewPanelView = new PreviewPanelView(this);
        previewPanelView.createPanelView(context);
        previewPanelView.setCurrentMode(currentMode);
        previewPanelView.setLaunchpadInformation(launchpadName, launchpadDate);
        previewPanelView.setLiveInformation(liveName, liveDate);
        previewPanelView.setVisibleInformation(visibleInformation);
        previewPanelView.setTID(tid, previewId);
        previewPanelView.setCapturesCount(capturesCount);
        previewPanelView.setTrackersCount(trackersCount);
        previewPanelView.setOptimizationsCount(optimizationsCount);

        // Each TID update rewrites the top panel text with the same previewId, so the share link
        // uses the newest TID.
        oneTidUpdateListener = new OneTidUpdateListener() {
            @Override
            public void oneTidUpdate(String tid) {
                previewPanelView.setTID(tid, previewId);
            }
        };
        OneInternalProvider.providePreferencesManager().addOneTidUpdateListener(oneTidUpdateListener);
        dimView = DimViewHelper.addDimViewForActivity(context);
        // Tapping outside the panel reports the mode the panel was opened with, so the mode does
        // not change, and then closes the panel.
        dimView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                previewModeChangeListener.onPreviewModeChange(currentMode);
                closePanel();
            }
        });
        previewPanelView.showPanelView();
    }

    /**
     * Each step is guarded, so after a first call only the listener removal runs again.
     */
    public void closePanel(){
        if (previewPanelView != null)
            previewPanelView.closePanelView();

        if (activity != null) {
            DimViewHelper.removeDimViewForActivity(activity, dimView);
        }

        removeOneTIDUpdateListener();

        activity = null;
        dimView = null;
        previewPanelView = null;
    }

    public void removeOneTIDUpdateListener(){
        if (oneTidUpdateListener != null){
            OneInternalProvider.providePreferencesManager().removeOneTidUpdateListener(oneTidUpdateListener);
        }
    }

    /**
     * Called by the view. The close is posted on the decor view of activity, so activity must
     * still be set when this runs.
     */
    @Override
    public void onPreviewModeChange(int newPreviewMode) {
        previewModeChangeListener.onPreviewModeChange(newPreviewMode);
        activity.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                closePanel();
            }
        }, CLOSE_PANEL_DELAY);
    }
}
