/*
 * Shows a draggable chip in its own overlay window above the app and switches it between an off
 * look (state 1), an admin look (state 2) and three preview looks (states 3 to 5). A
 * GestureDetector turns taps and long presses into moves between the login screen, admin
 * highlighting and preview mode. Admin mode loads the interactions context over the network and
 * then asks the highlight helper to draw; preview mode asks the shared preview model to load
 * releases and reacts through two listeners. Lifecycle calls such as changeContext, hide, show,
 * onActivityStopped and the notification hooks set flags that together decide the chip's
 * visibility, and isGetContextInProgress blocks taps and show while a load runs. The constructor
 * binds the first activity and inject must run next to measure the screen and add the window;
 * later size changes are treated as rotation and the chip is moved back to its last percentage
 * position.
 */
package com.quatato.pokerchip;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import com.quatato.AdminModeWebCache;
import com.quatato.LoginActivity;
import com.quatato.NetworkController;
import com.quatato.NetworkOperationUICallback;
import com.quatato.OneActivityInteractions;
import com.quatato.OneInternalProvider;
import com.quatato.R;
import com.quatato.android.infrastructure.server.responses.InteractionRegionResponse;
import com.quatato.android.infrastructure.ui.views.TTFAppCompatTextView;
import com.quatato.highlight.DefaultHighlightHelperFactory;
import com.quatato.highlight.HighlightHelper;
import com.quatato.highlight.InteractionVisibilityResolver;
import com.quatato.model.PreviewModeModel;
import com.quatato.model.ReleaseDataModel;
import com.quatato.pokerchip.preview.OnPreviewModeChangeListener;
import com.quatato.pokerchip.preview.PreviewPanelModel;
import com.quatato.utils.KeyboardHelper;
import com.quatato.utils.OneAlertDialog;
import com.quatato.utils.ThemingUtil;
import com.quatato.utils.QuatatoLogger;

import java.util.Date;
import java.util.List;

/**
 * Instance of this class is responsible for displaying the UI of OnePokerChip. It needs to secure the proper state of
 * the UI while lifecycle callbacks are triggered.
 */
public final class OnePokerChipUIHandler {

    /**
     * Scale used both by the pulse animation and for sizing the overlay window, so the enlarged
     * chip still fits inside the window during the pulse.
     */
    private static final float EXPAND_ANIMATION_FACTOR = 1.5f;
    /**
     * Milliseconds that turnOffPreviewMode waits before sending the admin on or off request,
     * giving the preview panel time to close.
     */
    private static final long PREVIEW_TO_EDIT_MODE_NETWORK_REQUEST_DELAY = 300;
    /**
     * admin mode Off - 1, turned On - 2
     */
    private int adminModeState = 1;
    /**
     * Set by closeLoginScreen and cleared by openLoginScreen; a single tap while false in state 1
     * opens the login screen.
     */
    private boolean isAuthenticated = false;
    /**
     * True while the login activity is open; changeContext, show, alertHide and alertShow all
     * return early while it is set.
     */
    private boolean isOneScreenOpen = false;
    /**
     * Layout params of the overlay window, built by showPokerChipWindow and then changed in place
     * by dragging and setPosition; x and y are the window's top-left corner on screen.
     */
    private WindowManager.LayoutParams paramsForWinManager;
    /**
     * Last touch position as a percentage of the cached screen size, kept by calculatePercent and
     * turned back into pixels by checkRotate after a size change.
     */
    private int percentX = 0;
    private int percentY = 0;
    /**
     * Screen size cached by inject and updated after a rotation; checkRotate compares only the
     * width against the live value to detect rotation.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;
    /**
     * Set by hide from its argument and cleared by show and turnOnAdminMode. While set,
     * show(false) does nothing, alertHide and alertShow leave the window alone, and a successful
     * context load takes the highlight-only branch.
     */
    boolean isPopoverOpen = false;
    /**
     * True between openPreviewPanel and the panel's change callback; blocks changeContext from
     * calling show and lets show(true) return early.
     */
    boolean isPreviewPanelOpen = false;
    private PreviewPanelModel previewPanelModel;
    /**
     * Last choice (0 to 2) made in the preview panel, passed back into showPanel so the panel
     * reopens on it; turnOffPreviewMode resets it to 0.
     */
    private int previewMode = 0;
    /**
     * Set by hide; while true, the success and failure paths of the context load and the release
     * callbacks leave the chip hidden.
     */
    boolean isApplicationHidden = false;
    /**
     * Set by createNewTrackingCapturePoint; the next changeContext takes its capture-point branch
     * and clears it, and checkRotate skips its reset branch while it is set.
     */
    private boolean isNewTrackingCapturePointCreated = false;
    /**
     * The admin state (1 or 2) held before entering preview, so turnOffPreviewMode can return to
     * it.
     */
    int previousPokerChipState = 1;
    /**
     * Set while a context load or a release load runs; singleTap, longTap and show return early
     * while it is set.
     */
    boolean isGetContextInProgress = false;
    /**
     * Set by onActivityStopped and cleared by changeContext; while set, show keeps the window's
     * visibility and finished loads defer their work through the two flags below.
     */
    boolean isActivityStopped = false;
    /**
     * Deferred turnOnAdminMode for a context load that finished while the activity was stopped;
     * the next changeContext runs it.
     */
    boolean highlightActivityIfNeeded = false;
    /**
     * Deferred context reload for an update that finished while the activity was stopped; the next
     * changeContext runs it.
     */
    boolean interactionContextUpdateIfNeeded = false;
    /**
     * Test hook called at the end of changeContext whenever its main path runs.
     */
    private OnContextChangeListener listener = null;

    // Tracks whether a full screen notification is currently on screen.
    // While it is shown, turning on admin mode is postponed until the notification is dismissed.
    boolean isFullScreenNotificationOnScreen = false;
    /**
     * Set when turnOffPreviewMode wants admin mode back while a full screen notification is shown;
     * notificationOnStopped runs the postponed turnOnAdminMode and clears it.
     */
    boolean turnOnAdminModeAfterNotification = false;

    /**
     * Class name of the activity passed to the constructor; only that activity refreshes the chip
     * views on rotation or removes the window when destroyed.
     */
    private String firstActivityName = "";

    // Activity. Using as context for gesture detection and interactions dialog
    Activity activity;

    /**
     * Cache of context responses keyed by interaction name, used for point counts and to decide
     * whether the preview panel must load context first.
     */
    private AdminModeWebCache adminModeWebCache;
    /**
     * Wraps a themed context built from the first activity; changeContext swaps its base to each
     * new activity, and views and resources obtained through it afterwards resolve against that
     * base.
     */
    private MutableContextWrapper themedMutableContext;
    private TTFAppCompatTextView pokerChipView;

    // Layout that contains the poker chip. Based on it OS bring poker chip over the screen in a separate window.
    FrameLayout pokerChipWindowView;

    // Responsible for activity contents highlighting
    HighlightHelper highlightBase;

    //Responsible for model releases preview mode
    PreviewModeModel previewModeModel;

    /**
     * Called by the preview model once releases are loaded after enablePreviewMode. In preview
     * mode with an active release it opens the panel; otherwise it shows the chip in state 3 and
     * selects each release of type 0, without stopping at the first. Both branches clear the
     * progress flag set by turnOnPreviewMode.
     */
    PreviewModeModel.ReleasesDataLoadedListener releasesDataLoadedListener = new PreviewModeModel.ReleasesDataLoadedListener() {
        public void onReleasesDataLoaded() {
            if (previewModeModel.getMode() == PreviewModeModel.Mode.PREVIEW && previewModeModel.getActiveRelease() != null) {
                openPreviewPanel();
            } else {
                // State 3 gives the flask icon with the preview colors.
                changePokerChipUIState(3);
                if (!isApplicationHidden)
                    pokerChipWindowView.setVisibility(View.VISIBLE);
                List<ReleaseDataModel> listRelease = previewModeModel.getReleases();
                for (int i = 0; i < listRelease.size(); i++) {
                    if (listRelease.get(i).getReleaseType() == 0)
                        previewModeModel.selectActiveRelease(listRelease.get(i).getId());
                }
            }
            isGetContextInProgress = false;
        }

        // A failed release load drops the chip back to state 1 with highlighting dismissed and the
        // window visible.
        public void onReleasesDataLoadError() {
            turnOff();
            isGetContextInProgress = false;
        }
    };

    /**
     * Maps the active release type 0, 1 or 2 onto chip states 3, 4 or 5 and then draws the preview
     * highlight. Any other type keeps the current state but still highlights.
     */
    PreviewModeModel.OnActiveReleaseChangeListener onActiveReleaseChangeListener = new PreviewModeModel.OnActiveReleaseChangeListener() {
        public void onNewReleaseSelected() {
            if (previewModeModel.getMode() != PreviewModeModel.Mode.PREVIEW
                    || previewModeModel.getActiveRelease() == null)
                return;

            // Sets a appropriate poker chip on a right preview mode.
            if (previewModeModel.getActiveRelease().getReleaseType() == 0) {
                changePokerChipUIState(3);
            } else if (previewModeModel.getActiveRelease().getReleaseType() == 1) {
                changePokerChipUIState(4);
            } else if (previewModeModel.getActiveRelease().getReleaseType() == 2) {
                changePokerChipUIState(5);
            }
            highlightBase.showPreviewHighlight();

            // Reached only in preview mode with an active release; the early return above leaves
            // the flag unchanged.
            isGetContextInProgress = false;
        }
    };

    /**
     * Turn off highlighting interactions when activity is stopped
     */
    final void stopHighlight() {
        // turnOff makes the window visible, so it is hidden again here when the activity has
        // stopped.
        turnOff();
        if (isActivityStopped) {
            pokerChipWindowView.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the highlight without a forced update; startHighLighting lets the caller choose.
     */
    final void startHighlight(boolean isNeedAnimate) {
        highlightBase.showHighlight(isNeedAnimate, false);
    }

    /**
     * Makes the next changeContext take the capture-point path instead of its usual rebinding.
     */
    final void createNewTrackingCapturePoint() {
        isNewTrackingCapturePointCreated = true;
    }

    final void interactionContextUpdated() {
        highlightBase.interactionContextUpdated();
    }

    final void interactionNameWasChanged() {
        // Reloads context as an update, so success calls interactionContextUpdated rather than
        // switching the chip to state 2.
        getInteractionsContext(false, true);
    }

    /**
     * Rebinds the handler to a newly shown activity and replays work deferred while the previous
     * one was stopped. A pending capture point takes a separate short path that returns before the
     * usual steps and skips the listener.
     */
    final void changeContext(Activity activity) {

        // Never change the activity context while a One screen is open
        if (isOneScreenOpen) return;

        // A new activity is visible, so the stopped and hidden flags from the previous one no
        // longer hold.
        isActivityStopped = false;
        isApplicationHidden = false;

        // Without a size change the context is reloaded as an update after 300 ms; with one,
        // checkRotate has already scheduled any reload, so only the activity is rebound. The
        // themed context base is not swapped on this path.
        if (isNewTrackingCapturePointCreated) {
            if (!checkRotate(true)) {
                // The no-argument Handler binds to the calling thread's Looper, so this must run
                // on a looper thread.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        getInteractionsContext(false, true);
                    }
                }, 300);
            } else {
                this.activity = activity;
                highlightBase.changeActivity(activity);
            }

            isNewTrackingCapturePointCreated = false;
            return;
        }

        // Only a real activity switch swaps the context base and closes the panel.
        // checkRotate(false) then either repositions the chip or, with no size change, clears
        // isPreviewPanelOpen and drops state 2 back to the state 1 look.
        if (this.activity != activity) {
            this.activity = activity;
            themedMutableContext.setBaseContext(activity);
            highlightBase.changeActivity(activity);

            closePreviewPanel();

            checkRotate(false);
        }
        // A load or open panel will set the chip's visibility itself when it finishes.
        if (!isPreviewPanelOpen && !isGetContextInProgress) {
            show(false);
        }

        // Work postponed by getInteractionsContext because the activity was stopped when the load
        // finished.
        if (highlightActivityIfNeeded) {
            turnOnAdminMode();
            highlightActivityIfNeeded = false;
        }

        if (interactionContextUpdateIfNeeded) {
            getInteractionsContext(false, true);
            interactionContextUpdateIfNeeded = false;
        }

        if (listener != null) {
            listener.onContextChanged();
        }

    }

    /**
     * Hides the window every time, but records the argument as isPopoverOpen and marks the app
     * hidden only when no popover is already open.
     */
    public final void hide(boolean isNeedPresentdAfterOneStarted) {
        if (!isPopoverOpen) {
            this.isPopoverOpen = isNeedPresentdAfterOneStarted;
            isApplicationHidden = true;
        }

        pokerChipWindowView.setVisibility(View.GONE);
    }

    /**
     * Makes the chip visible again unless a popover, the login screen, a hidden app or a stopped
     * activity says it should stay hidden.
     */
    final void alertHide() {

        if (isPopoverOpen) {
            return;
        }

        if (isOneScreenOpen) {
            return;
        }

        if (isApplicationHidden) {
            return;
        }

        if (isActivityStopped) {
            return;
        }

        pokerChipWindowView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the chip unless a popover or the login screen already owns its visibility.
     */
    final void alertShow() {
        if (isPopoverOpen) {
            return;
        }

        if (isOneScreenOpen) {
            return;
        }

        pokerChipWindowView.setVisibility(View.GONE);
    }


    /**
     * Attaches the window if needed and makes it visible. With a popover open only show(true) goes
     * on; without one, show(true) yields to an open preview panel while show(false) does not. For
     * example show(false) after hide(true) returns at once, and show(true) then clears the
     * popover.
     */
    public final void show(boolean paramBOOL) {
        if (isOneScreenOpen || isGetContextInProgress) {
            return;
        }
        if (isPopoverOpen) {
            if (!paramBOOL) return;
        } else {
            if (paramBOOL && isPreviewPanelOpen) return;
        }

        // The window can be detached after refreshPokerChipView or a failed addView; re-adding
        // reuses the last stored position.
        if (!ViewCompat.isAttachedToWindow(this.pokerChipWindowView)) {
            showPokerChipWindow(activity);
        }

        // Flags are still cleared below when the activity is stopped; the window is simply left as
        // it was.
        if (!isActivityStopped) {
            pokerChipWindowView.setVisibility(View.VISIBLE);
        }

        isPopoverOpen = false;
        isApplicationHidden = false;
    }

    /**
     * Closes the panel and clears the flag only when both say a panel exists; the model object is
     * kept.
     */
    private void closePreviewPanel() {
        if (isPreviewPanelOpen && previewPanelModel != null) {
            isPreviewPanelOpen = false;
            previewPanelModel.closePanel();
        }
    }

    /**
     * Called when the login screen is closed.
     *
     * @param deviceIsAuthenticated is true if login is successful otherwise is false
     */
    final void closeLoginScreen(boolean deviceIsAuthenticated) {
        // Undoes openLoginScreen; the chip is restored only if it is still GONE as that method
        // left it, and stays hidden if the app was hidden meanwhile.
        this.isAuthenticated = deviceIsAuthenticated;
        this.isOneScreenOpen = false;
        isPopoverOpen = false;
        if (pokerChipWindowView.getVisibility() == View.GONE) {
            closePreviewPanel();
            if (!isApplicationHidden) {
                pokerChipWindowView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Ends highlighting, shows the off look and makes the window visible whatever the hidden flags
     * say.
     */
    public final void turnOff() {
        highlightBase.dismissHighlighting();
        changePokerChipUIState(1);
        pokerChipWindowView.setVisibility(View.VISIBLE);
    }

    /**
     * Must run once after the constructor: caches the screen size as the rotation baseline and for
     * calculatePercent, styles the chip and adds its window.
     */
    final void inject() {
        final Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;
        screenHeight = size.y;
        createPokerChip();
        showPokerChipWindow(activity);
    }

    /**
     * Styles the chip for the current state, adds it centered in the window at its dimen size and
     * makes the window pass touches through. refreshPokerChipView calls it again with new views.
     */
    private void createPokerChip() {
        changePokerChipUIState(adminModeState);

        pokerChipView.setId(R.id.quatato_one_poker_chip);
        // Passing null still leaves the view clickable, so its own onTouchEvent takes ACTION_DOWN
        // while the touch listener returns false, and the MOVE events needed for dragging keep
        // arriving.
        pokerChipView.setOnClickListener(null);
        pokerChipView.setOnTouchListener(onTouchListener);

        final Resources rs = themedMutableContext.getResources();

        final int pokerChipWidth = rs.getDimensionPixelSize(R.dimen.th_pokerchip_width);
        final int pokerChipHeight = rs.getDimensionPixelSize(R.dimen.th_pokerchip_height);
        FrameLayout.LayoutParams layoutParamsForPokerChipView = new FrameLayout.LayoutParams(pokerChipWidth, pokerChipHeight, Gravity.CENTER);
        pokerChipWindowView.addView(pokerChipView, layoutParamsForPokerChipView);
        pokerChipWindowView.setClickable(false);
        pokerChipWindowView.setFocusable(false);
        // Forward touches on the poker chip window to the activity window
        pokerChipWindowView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int[] pos = new int[2];
                pokerChipWindowView.getLocationOnScreen(pos);
                event.offsetLocation(pos[0], pos[1]);
                if (activity != null) {
                    activity.getWindow().superDispatchTouchEvent(event);
                }
                return false;
            }
        });

        // Forward generic motion events on the poker chip window to the activity window
        pokerChipWindowView.setOnGenericMotionListener(new View.OnGenericMotionListener() {
            // Same forwarding as the touch listener, for hover and other generic motion events
            // that land on the window margin.
            public boolean onGenericMotion(View v, MotionEvent event) {
                int[] pos = new int[2];
                pokerChipWindowView.getLocationOnScreen(pos);
                event.offsetLocation(pos[0], pos[1]);

                if (activity != null) {
                    activity.getWindow().superDispatchGenericMotionEvent(event);
                }

                return false;
            }
        });
    }

    /**
     * Adds the window holding the pokerchip to the application's {@link WindowManager}.
     */
    private void showPokerChipWindow(@NonNull Activity activity) {

        // Measuring with no limits gives the chip's own preferred size, which the window size and
        // start position are derived from.
        final int deviceWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int deviceHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);


        pokerChipView.measure(deviceWidthSpec, deviceHeightSpec);
        final int originalHeight = pokerChipView.getMeasuredHeight();
        final int originalWidth = pokerChipView.getMeasuredWidth();

        // Rounds to the nearest pixel; a 40 by 40 chip gives a 60 by 60 window.
        final int popoutHeight = (int) ((originalHeight * EXPAND_ANIMATION_FACTOR) + 0.5f);
        final int popoutWidth = (int) ((originalWidth * EXPAND_ANIMATION_FACTOR) + 0.5f);

        // The window is sized to the expanded chip, so the chip can grow during the animation
        // without the window ever changing size.
        final int additionalXOffset = popoutWidth - originalWidth + 1 >> 1;
        // With the numbers above, x = screenWidth - (60 - 10 + 3) = screenWidth - 53, so the
        // chip's right edge sits 3 px in from the screen edge.
        final int additionalPixels = 3;

        final int windowType;
        // Android 8.0 and later need TYPE_APPLICATION_OVERLAY for such windows; older versions use
        // TYPE_PHONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            windowType = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;

        } else {
            windowType = WindowManager.LayoutParams.TYPE_PHONE;
        }

        final WindowManager.LayoutParams previousParams = paramsForWinManager;
        // NOT_FOCUSABLE leaves keyboard focus with the app, NOT_TOUCH_MODAL sends touches outside
        // the window to the windows behind, and LAYOUT_NO_LIMITS lets the window extend past the
        // screen edge.
        paramsForWinManager = new WindowManager.LayoutParams(popoutWidth, popoutHeight, windowType,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        paramsForWinManager.gravity = Gravity.LEFT | Gravity.TOP;
        paramsForWinManager.x = screenWidth - (popoutWidth - additionalXOffset + additionalPixels);
        paramsForWinManager.y = originalHeight;
        // A position stored earlier, for example by setPosition while detached, is kept.
        if (previousParams != null) {
            paramsForWinManager.x = previousParams.x;
            paramsForWinManager.y = previousParams.y;
        }

        // The same application-context window manager is looked up wherever the window is added,
        // moved or removed.
        final WindowManager wm = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        try {
            // Any failure is logged and the view is then removed immediately; a failure of that
            // removal is only logged as well.
            wm.addView(pokerChipWindowView, paramsForWinManager);
        } catch (Exception exception) {
            QuatatoLogger.errorLog(exception.getMessage());
            try {
                wm.removeViewImmediate(pokerChipWindowView);
            } catch (Exception e) {
                QuatatoLogger.errorLog(exception.getMessage());
            }
        }
    }

    /**
     * Tap rules: ignored during a load; unauthenticated in state 1 opens login; authenticated
     * toggles state 1 and 2, remembering the old one, or in states 3 to 5 reloads the preview
     * releases. Unauthenticated taps in other states do nothing.
     */
    private void singleTap() {
        if (isGetContextInProgress) {
            return;
        }

        if (!isAuthenticated && adminModeState == 1) {
            openLoginScreen();
            return;
        }

        if (isAuthenticated) {

            if (adminModeState == 1) {
                previousPokerChipState = adminModeState;
                turnOnAdminMode();
                return;
            }

            if (adminModeState == 2) {
                previousPokerChipState = adminModeState;
                turnOffAdminMode();
                return;
            }

            if (isPreviewState()) {
                turnOnPreviewMode();
                return;
            }
        }
    }

    /**
     * Long press pulses the chip and then acts: authenticated in state 1 or 2 enters preview,
     * remembering that state; in a preview state it leaves preview. Unauthenticated in state 1
     * opens login.
     */
    private void longTap() {

        if (isGetContextInProgress) {
            return;
        }

        if (isAuthenticated) {
            if (adminModeState == 2 || adminModeState == 1) {
                previousPokerChipState = adminModeState;
                animatePokerChipWithAction(new Runnable() {
                    public void run() {
                        turnOnPreviewMode();
                    }
                });
                return;
            }
            if (isPreviewState()) {
                animatePokerChipWithAction(new Runnable() {
                    public void run() {
                        turnOffPreviewMode();
                    }
                });
                return;
            }
        } else {
            if (adminModeState == 1) {
                openLoginScreen();
            }
        }
    }


    /**
     * Requests the interactions context, which turns admin mode on.
     */
    final void turnOnAdminMode() {
        isPopoverOpen = false;
        getInteractionsContext(false, false);
    }

    /**
     * Only the look and the highlight change; no request is made.
     */
    final void turnOffAdminMode() {
        changePokerChipUIState(1);
        highlightBase.highlightOff();
    }

    /**
     * Grows the chip to 1.5 times on both axes, shrinks it back to 1, and runs the action when the
     * whole set ends. Android also calls onAnimationEnd after a cancel, so the action runs then as
     * well.
     */
    private void animatePokerChipWithAction(final Runnable action) {
        AnimatorSet set1 = new AnimatorSet();
        AnimatorSet set2 = new AnimatorSet();

        AnimatorSet set = new AnimatorSet();
        // A single target value animates from the property's current value, so the shrink starts
        // wherever the grow ended.
        ObjectAnimator animator1 = ObjectAnimator.ofFloat(pokerChipView, "scaleY", new float[]{EXPAND_ANIMATION_FACTOR});
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(pokerChipView, "scaleX", new float[]{EXPAND_ANIMATION_FACTOR});
        ObjectAnimator animator3 = ObjectAnimator.ofFloat(pokerChipView, "scaleY", new float[]{1.0f});
        ObjectAnimator animator4 = ObjectAnimator.ofFloat(pokerChipView, "scaleX", new float[]{1.0f});

        set1.play(animator1).with(animator2);
        set2.play(animator3).with(animator4);

        set.play(set2).after(set1);
        set.addListener(new Animator.AnimatorListener() {
            public void onAnimationStart(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
                if (action != null) {
                    action.run();
                }
            }

            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationRepeat(Animator animation) {
            }
        });
        set.start();
    }

    /**
     * Hides the chip without giving up its layout space and starts the release load; the release
     * listeners clear the progress flag and show the chip again.
     */
    final void turnOnPreviewMode() {
        isGetContextInProgress = true;
        pokerChipWindowView.setVisibility(View.INVISIBLE);
        highlightBase.highlightOff();
        startLoadPreviewReleases();
    }

    /**
     * Returns the look to the admin state remembered before preview, then after a short delay
     * reloads context (state 2) or switches highlighting off (state 1).
     */
    final void turnOffPreviewMode() {
        highlightBase.highlightOff();
        previewMode = 0;
        if (previousPokerChipState == 2) {
            changePokerChipUIState(2);
        } else {
            changePokerChipUIState(1);
        }

        previewModeModel.enableAdminMode();

        // Delay the turn on/off interactions request until the preview panel has been dismissed.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            public void run() {
                if (previousPokerChipState == 2) {
                    if (isFullScreenNotificationOnScreen) {
                        // If we're currently showing a full screen notification, "wind up" for turning on admin
                        // mode after the notification is dismissed.
                        turnOnAdminModeAfterNotification = true;
                    } else {
                        turnOnAdminMode();
                    }
                } else {
                    turnOffAdminMode();
                }
            }
        }, PREVIEW_TO_EDIT_MODE_NETWORK_REQUEST_DELAY);
    }

    /**
     * Runs once until closeLoginScreen: drops authentication, hides the chip, resets to the off
     * look and admin model mode, then starts the login activity.
     */
    final void openLoginScreen() {
        if (!isOneScreenOpen) {
            isOneScreenOpen = true;
            isAuthenticated = false;
            pokerChipWindowView.setVisibility(View.GONE);
            highlightBase.dismissHighlighting();
            changePokerChipUIState(1);
            previewModeModel.enableAdminMode();
            activity.startActivity(new Intent().setClass(activity, LoginActivity.class));
        }
    }

    /**
     * Stores the new state and restyles the chip for it: icon text, size, colors, gravity, padding
     * and a tinted background. The view's tag is set to the state.
     */
    final void changePokerChipUIState(int stateOfAdminMode) {
        changePokerChipState(stateOfAdminMode);

        final Resources rs = themedMutableContext.getResources();

        final CharSequence text;
        // Despite their names these hold resolved colors returned by getColor, not resource ids.
        int foregroundColorId;
        int backgroundColorId;
        float textSize;
        int gravity;
        // The theme flag chooses centered or left-padded text for states 1 and 2; the preview
        // states are always centered.
        final boolean center = rs.getBoolean(R.bool.th_pokerchip_center);
        final Drawable background;

        // Padding for text - only applied when the text is not centered.
        final int paddingLeft = Math.round(rs.getDimension(R.dimen.th_pokerchip_padding_left));
        final int paddingRight = Math.round(rs.getDimension(R.dimen.th_pokerchip_padding_right));
        final int paddingTop = Math.round(rs.getDimension(R.dimen.th_pokerchip_padding_top));
        final int paddingBottom = Math.round(rs.getDimension(R.dimen.th_pokerchip_padding_bottom));

        // adminModeState was just set above, so this switches on the argument; any value other
        // than 2 to 5 gets the off look while still being stored as the state.
        switch (adminModeState) {
            case 2:
                text = rs.getText(R.string.th_icon_brand);
                foregroundColorId = rs.getColor(R.color.th_pokerchip_on_foreground);
                backgroundColorId = rs.getColor(R.color.th_pokerchip_on_background);
                textSize = rs.getDimension(R.dimen.th_pokerchip_text_default);
                gravity = center ? Gravity.CENTER : Gravity.CENTER_VERTICAL;
                break;
            case 3:
                text = rs.getText(R.string.th_icon_flask);
                foregroundColorId = rs.getColor(R.color.th_pokerchip_preview_foreground);
                backgroundColorId = rs.getColor(R.color.th_pokerchip_preview_background);
                textSize = rs.getDimension(R.dimen.th_pokerchip_text_works);
                gravity = Gravity.CENTER;
                break;
            case 4:
                text = rs.getText(R.string.th_icon_rocketship);
                foregroundColorId = rs.getColor(R.color.th_pokerchip_preview_foreground);
                backgroundColorId = rs.getColor(R.color.th_pokerchip_preview_background);
                textSize = rs.getDimension(R.dimen.th_pokerchip_text_launchpad);
                gravity = Gravity.CENTER;
                break;
            case 5:
                text = rs.getText(R.string.th_icon_cloud_release);
                foregroundColorId = rs.getColor(R.color.th_pokerchip_preview_foreground);
                backgroundColorId = rs.getColor(R.color.th_pokerchip_preview_background);
                textSize = rs.getDimension(R.dimen.th_pokerchip_text_live);
                gravity = Gravity.CENTER;
                break;
            default:
                text = rs.getText(R.string.th_icon_brand);
                foregroundColorId = rs.getColor(R.color.th_pokerchip_off_foreground);
                backgroundColorId = rs.getColor(R.color.th_pokerchip_off_background);
                textSize = rs.getDimension(R.dimen.th_pokerchip_text_default);
                gravity = center ? Gravity.CENTER : Gravity.CENTER_VERTICAL;
                break;
        }


        pokerChipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        pokerChipView.setText(text);
        pokerChipView.setTextColor(foregroundColorId);
        pokerChipView.setGravity(gravity);

        // Padding applies only to left-aligned text; centered text gets none, so a theme change
        // from one to the other leaves no stale padding.
        if (gravity == Gravity.CENTER_VERTICAL) {
            pokerChipView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        } else {
            pokerChipView.setPadding(0, 0, 0, 0);
        }

        // SRC_IN keeps the drawable's shape and replaces its color with the state's background
        // color.
        background = DrawableCompat.wrap(rs.getDrawable(R.drawable.th_pokerchip_background));
        background.setColorFilter(backgroundColorId, PorterDuff.Mode.SRC_IN);

        pokerChipView.setTag(stateOfAdminMode);
        pokerChipView.setBackground(background);
    }

    /**
     * Changes the stored state only; callers that want the look updated use
     * changePokerChipUIState.
     */
    final void changePokerChipState(int state) {
        adminModeState = state;
    }


    /**
     * Moves the window by the drag delta but rejects the move on each axis that would push the
     * chip itself off screen. With a 60 px window, a 40 px chip (offset 10) and width 1080, x may
     * range from -10 to 1030, where the chip's right edge is x + 50.
     */
    final void handleDragForWindow(float dx, float dy) {
        final Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        int screenWidth = screenSize.x;
        int screenHeight = screenSize.y;

        // Half the margin between window and chip, rounded up, as in showPokerChipWindow.
        int pokerChipOffsetX = pokerChipWindowView.getWidth() - pokerChipView.getWidth() + 1 >> 1;
        int pokerChipOffsetY = pokerChipWindowView.getHeight() - pokerChipView.getHeight() + 1 >> 1;

        // Uses the live screen size, not the cached one, so dragging after rotation is bounded by
        // the current orientation.
        float x = paramsForWinManager.x + dx;
        float y = paramsForWinManager.y + dy;

        if (x + pokerChipOffsetX < 0) {
            x = paramsForWinManager.x;
        }

        if (y + pokerChipOffsetY < 0) {
            y = paramsForWinManager.y;
        }

        if (pokerChipWindowView.getWidth() + x - pokerChipOffsetX > screenWidth) {
            x = paramsForWinManager.x;
        }

        if (pokerChipWindowView.getHeight() + y - pokerChipOffsetY > screenHeight) {
            y = paramsForWinManager.y;
        }

        // Adding 0.5 before the cast rounds positive positions to the nearest pixel.
        paramsForWinManager.y = (int) (y + 0.5);
        paramsForWinManager.x = (int) (x + 0.5);

        final WindowManager wm = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        if (wm != null) {
            wm.updateViewLayout(pokerChipWindowView, paramsForWinManager);
        } else {
            QuatatoLogger.errorLog("Could not update pokerchip window layout!");
        }
    }

    /**
     * Rebuilds the preview panel model from the releases: types 0 to 2 set visibility flags, and
     * types 1 and 2 also supply a name and formatted date, a later release of a type overwriting
     * an earlier one. Other types are ignored. If any interaction has no cached context it is
     * loaded first; both paths end in showPreviewPanel.
     */
    final void openPreviewPanel() {
        closePreviewPanel();
        isPreviewPanelOpen = true;

        previewModeModel.getPreviewUIStateHandle().setPreviewPanelOpened(isPreviewPanelOpen);
        pokerChipWindowView.setVisibility(View.GONE);
        previewPanelModel = new PreviewPanelModel();
        List<ReleaseDataModel> listRelease = previewModeModel.getReleases();
        boolean[] visibleInformation = new boolean[3];

        for (int i = 0; i < listRelease.size(); i++) {
            switch (listRelease.get(i).getReleaseType()) {
                case 0:
                    visibleInformation[0] = true;
                    break;
                case 1:
                    visibleInformation[1] = true;
                    previewPanelModel.setLaunchpadInformation(listRelease.get(i).getName()
                            , getDateByFormat(listRelease.get(i).getLastModifiedDate()));
                    break;
                case 2:
                    visibleInformation[2] = true;
                    previewPanelModel.setLiveInformation(listRelease.get(i).getName(),
                            getDateByFormat(listRelease.get(i).getLastModifiedDate()));
                    break;
            }
        }

        previewPanelModel.setVisibleInformation(visibleInformation);

        if (isInteractionRegionResponseEmpty()) {
            loadInteractionContextForPreviewPanel();
        } else {
            showPreviewPanel();
        }
    }

    /**
     * Formats epoch milliseconds as two-digit day, full month name and a comma, followed by
     * 12-hour time with a lowercased am or pm marker.
     */
    private String getDateByFormat(long dateToTransformed) {
        CharSequence dateDescription = DateFormat.format("dd MMMM, ", new Date(dateToTransformed));
        CharSequence timeDescription = DateFormat.format("hh:mm a", new Date(dateToTransformed));
        return dateDescription + ((String) timeDescription).toLowerCase();
    }

    /**
     * Selects the first release of the given type; if none has that type, the active release stays
     * as it is.
     */
    private void setPreviewMode(int type) {
        List<ReleaseDataModel> listRelease = previewModeModel.getReleases();
        for (int i = 0; i < listRelease.size(); i++) {
            if (listRelease.get(i).getReleaseType() == type) {
                previewModeModel.selectActiveRelease(listRelease.get(i).getId());
                return;
            }
        }
    }

    /**
     * Clamps a wanted position so the whole chip stays on screen, snapping it to the edge instead
     * of rejecting the move as dragging does. With a 60 px window, a 40 px chip and width 1080, a
     * wanted x of 1070 gives 60 + 1070 - 10 = 1120 > 1080, so x becomes 1080 - 50 = 1030.
     */
    private int[] calculatePokerChipPosition(int dx, int dy, View view) {
        final Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        int screenWidth = screenSize.x;
        int screenHeight = screenSize.y;

        int pokerChipOffsetX = pokerChipWindowView.getWidth() - pokerChipView.getWidth() + 1 >> 1;
        int pokerChipOffsetY = pokerChipWindowView.getHeight() - pokerChipView.getHeight() + 1 >> 1;

        float x = dx;
        float y = dy;

        if (x + pokerChipOffsetX < 0) {
            x = -pokerChipOffsetX;
        }

        if (y + pokerChipOffsetY < 0) {
            y = -pokerChipOffsetY;
        }

        if (pokerChipWindowView.getWidth() + x - pokerChipOffsetX > screenWidth) {
            x = screenWidth - (pokerChipWindowView.getWidth() - pokerChipOffsetX);
        }

        if (pokerChipWindowView.getHeight() + y - pokerChipOffsetY > screenHeight) {
            y = screenHeight - (pokerChipWindowView.getHeight() - pokerChipOffsetY);
        }

        return new int[]{(int) (x + 0.5), (int) (y + 0.5)};
    }

    /**
     * Needs paramsForWinManager to exist, so showPokerChipWindow must have run at least once; only
     * an attached window is relaid out at once.
     */
    private void setPosition(int[] composition) {
        paramsForWinManager.x = composition[0];
        paramsForWinManager.y = composition[1];

        if (pokerChipWindowView.getParent() != null) {
            final WindowManager wm = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.updateViewLayout(pokerChipWindowView, paramsForWinManager);
        }
    }

    // If rotation occurred resets pokerchip position to last correct percent position
    private boolean checkRotate(final boolean isJustOpenCaptureTracking) {
        final Point screenSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(screenSize);
        int screenWidth = screenSize.x;
        int screenHeight = screenSize.y;

        if (screenWidth != this.screenWidth) {
            // Integer arithmetic truncates; the multiplication comes first so small percentages
            // are not lost.
            int[] composition = calculatePokerChipPosition((percentX * screenWidth / 100), (percentY * screenHeight / 100), pokerChipView);
            // For the first activity the views are rebuilt, which leaves the new window detached;
            // setPosition then only stores the position, and the next show attaches the window
            // there.
            if (getActivityName(activity).equals(firstActivityName)) {
                refreshPokerChipView();
            }
            setPosition(composition);
            this.screenWidth = screenWidth;
            this.screenHeight = screenHeight;

            // A reload or reopen is delayed 300 ms on the decor view, after the new layout has had
            // time to settle.
            if (adminModeState == 2) {
                // updates server Context when admin mode is enabled
                activity.getWindow().getDecorView().postDelayed(new Runnable() {
                    public void run() {
                        getInteractionsContext(true, isJustOpenCaptureTracking);
                    }
                }, 300);
            } else if (isPreviewState() && isPreviewPanelOpen) {
                // Clears the panel listener and rebuilds the preview through a fresh release load,
                // which reopens the panel sized for the new orientation.
                isPreviewPanelOpen = false;
                previewPanelModel.removeOneTIDUpdateListener();
                activity.getWindow().getDecorView().postDelayed(new Runnable() {
                    public void run() {
                        turnOnPreviewMode();
                    }
                }, 300);
            }

            return true;
        } else {
            // No size change: unless a capture point is pending, the panel is considered closed
            // and an admin chip in state 2 falls back to the state 1 look.
            if (!isNewTrackingCapturePointCreated) {
                isPreviewPanelOpen = false;
                if (previewModeModel != null)
                    previewModeModel.getPreviewUIStateHandle().setPreviewPanelOpened(isPreviewPanelOpen);
                if (adminModeState == 2) {
                    changePokerChipUIState(1);
                }
            }
        }
        return false;
    }

    /**
     * Stores a touch point as whole percentages of the cached screen size; x = 540 on width 1080
     * gives 50. It relies on inject having set non-zero sizes.
     */
    final void calculatePercent(int newX, int newY) {
        percentX = newX * 100 / screenWidth;
        percentY = newY * 100 / screenHeight;
    }

    /**
     * Public entry that behaves exactly like a single tap on the chip.
     */
    public final void clickOnPokerChip() {
        singleTap();
    }

    /**
     * The forced-update flag is passed on to the highlight helper; a rotation reload uses true.
     */
    final void startHighLighting(boolean isNeedAnimate, boolean isForesedUpdate) {
        highlightBase.showHighlight(isNeedAnimate, isForesedUpdate);
    }

    /**
     * Loads the interactions context with a progress dialog while the chip is invisible. Success
     * either refreshes existing highlighting (update mode) or switches the chip to state 2 and
     * highlights; failure returns it to state 1. isRotated only matters in update mode, where it
     * forces an animated re-highlight.
     */
    final void getInteractionsContext(final boolean isRotated, final boolean isInteractionContextUpdated) {
        isGetContextInProgress = true;
        pokerChipWindowView.setVisibility(View.INVISIBLE);

        final OneAlertDialog loadingIndicator = new OneAlertDialog();
        loadingIndicator.setProgressDialog(true);
        // A finishing activity cannot host the dialog, so the load runs without one.
        if (!activity.isFinishing()) {
            loadingIndicator.show(activity);
        }

        NetworkController.getInstance().getDesignTimeNetworkController().loadInteractionsContext(new NetworkOperationUICallback() {
            public void onSuccess() {
                // The dialog is dismissed only if it belongs to the activity still bound here;
                // after an activity switch the comparison of decor views fails and the dialog is
                // left alone.
                if (loadingIndicator.getOwnerActivity() != null && activity.getWindow().getDecorView()
                        .equals(loadingIndicator.getOwnerActivity().getWindow().getDecorView())) {
                    loadingIndicator.dismiss();
                }

                // Wait a little longer when the keyboard had to be hidden
                int delay = KeyboardHelper.hideKeyboard(activity) ? 100 : 0;
                activity.getWindow().getDecorView().postDelayed(new Runnable() {
                    public void run() {
                        if (isInteractionContextUpdated) {
                            // A stopped activity cannot be highlighted, so the update is deferred
                            // until changeContext sees the next activity.
                            if (isActivityStopped) {
                                interactionContextUpdateIfNeeded = true;
                                return;
                            }
                            if (isRotated) {
                                startHighLighting(true, true);
                                return;
                            }
                            highlightBase.interactionContextUpdated();
                            return;
                        }

                        if (isPopoverOpen) {
                            startHighLighting(true, false);
                            return;
                        }

                        if (isPreviewState() && isPreviewPanelOpen) {
                            openPreviewPanel();
                        } else if (isActivityStopped) {
                            highlightActivityIfNeeded = true;
                        } else {
                            changePokerChipUIState(2);
                            startHighLighting(false, false);
                        }

                        if (!isApplicationHidden) {
                            pokerChipWindowView.setVisibility(View.VISIBLE);
                        }
                    }
                }, delay);

                // The progress flag is cleared right away, before the delayed step above has run.
                isGetContextInProgress = false;
            }

            public void onFailure(int errorStringResourceId, String errorDetails) {
                // The dialog is closed 300 ms later, while the chip state is reset at once below.
                activity.getWindow().getDecorView().postDelayed(new Runnable() {
                    public void run() {
                        if (loadingIndicator.getOwnerActivity() != null && activity.getWindow().getDecorView()
                                .equals(loadingIndicator.getOwnerActivity().getWindow().getDecorView())) {
                            loadingIndicator.dismiss();
                        }
                    }
                }, 300);

                isPopoverOpen = false;
                highlightBase.dismissHighlighting();
                changePokerChipUIState(1);
                if (!isApplicationHidden) {
                    pokerChipWindowView.setVisibility(View.VISIBLE);
                }
                isGetContextInProgress = false;
            }

            @Override
            public void onSuccess(Object operationResult) {

            }
        });
    }

    // Handles touch events on the poker chip
    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {

        // The detector sees every event first and reports single taps and long presses to
        // PokerChipListener; drags fall through to the switch below.
        final PokerChipListener gestureListener = new PokerChipListener();
        final GestureDetector gestureDetector = new GestureDetector(activity, gestureListener);
        float lastX = 0;
        float lastY = 0;

        int x;
        int y;

        // Raw screen coordinates are used because the window moves under the finger; view-relative
        // positions would shift with every update. MOVE sends the delta since the last event to
        // handleDragForWindow, so a move from raw x 500 to 512 drags the window 12 px right.
        public boolean onTouch(View v, final MotionEvent event) {
            if (gestureDetector.onTouchEvent(event)) {
                return true;
            }

            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    x = (int) event.getRawX();
                    y = (int) event.getRawY();
                    // Records where the press starts as the percentage position checkRotate
                    // restores after rotation.
                    calculatePercent(x, y);
                    this.lastX = event.getRawX();
                    this.lastY = event.getRawY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    int xPos = (int) event.getRawX();
                    int yPos = (int) event.getRawY();
                    calculatePercent(xPos, yPos);

                    float dx = event.getRawX() - this.lastX;
                    float dy = event.getRawY() - this.lastY;

                    this.lastX = event.getRawX();
                    this.lastY = event.getRawY();
                    handleDragForWindow(dx, dy);
                    return true;
            }

            return false;
        }
    };

    /**
     * Only a completed single tap and a long press act; every other gesture returns false so
     * dragging stays with the touch listener. Returning true from onSingleTapUp makes the touch
     * listener report the tap as consumed.
     */
    private class PokerChipListener implements GestureDetector.OnGestureListener {

        /**
         * This method is called when user just press the pokerchip view.
         */
        public boolean onDown(MotionEvent e) {
            return false;
        }

        /**
         * This method is called when user just press and release the pokerchip view.
         */
        public boolean onSingleTapUp(MotionEvent e) {
            singleTap();
            return true;
        }

        public void onLongPress(MotionEvent e) {
            longTap();
        }

        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return false;
        }

        public void onShowPress(MotionEvent e) {
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }
    }

    /**
     * Get number of tracking capture optimize points in all app
     *
     * @return array with numbers of tracking capture optimize points
     */
    private int[] getPointCounts() {
        int[] counts = new int[3];

        OneActivityInteractions oneActivityInteractions = OneInternalProvider.provideActivityInteractions();
        if (oneActivityInteractions != null) {
            for (String interactionName : InteractionVisibilityResolver.getAvailableInteractions(activity,
                    OneInternalProvider.provideInteractionRootViews())) {
                InteractionRegionResponse interactionRegionResponse = adminModeWebCache.getCachedContextResponseForInteraction(interactionName);
                if (interactionRegionResponse != null) {
                    counts[0] += interactionRegionResponse.getData().getTrackingPoints().length;
                    counts[1] += interactionRegionResponse.getData().getCapturePoints().length;
                    counts[2] += interactionRegionResponse.getData().getOptimizationPoints().length;
                }
            }
        }

        return counts;
    }

    /**
     * @return true if interaction was not tracked
     */
    private boolean isInteractionRegionResponseEmpty() {
        OneActivityInteractions oneActivityInteractions = OneInternalProvider.provideActivityInteractions();
        if (oneActivityInteractions != null) {
            for (String interactionName : oneActivityInteractions.getInteractions()) {
                if (adminModeWebCache.getCachedContextResponseForInteraction(interactionName) == null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loads context before showing the panel; the panel opens on failure too, with counts from
     * whatever is already cached.
     */
    private void loadInteractionContextForPreviewPanel() {
        final OneAlertDialog loadingIndicator = new OneAlertDialog();
        loadingIndicator.setProgressDialog(true);
        boolean isNotActivityFinishing = !activity.isFinishing();
        if (isNotActivityFinishing) {
            loadingIndicator.show(activity);
        }

        NetworkController.getInstance().getDesignTimeNetworkController().loadInteractionsContext(new NetworkOperationUICallback() {
            public void onSuccess() {
                if (loadingIndicator.getOwnerActivity() != null && activity.getWindow().getDecorView()
                        .equals(loadingIndicator.getOwnerActivity().getWindow().getDecorView())) {
                    loadingIndicator.dismiss();
                }

                showPreviewPanel();
            }

            public void onFailure(int errorStringResourceId, String errorDetails) {
                if (loadingIndicator.getOwnerActivity() != null && activity.getWindow().getDecorView()
                        .equals(loadingIndicator.getOwnerActivity().getWindow().getDecorView())) {
                    loadingIndicator.dismiss();
                }

                showPreviewPanel();
            }

            @Override
            public void onSuccess(Object operationResult) {

            }
        });
    }

    /**
     * Clears the progress flag and opens the panel with the last choice, tid and active release
     * id. The callback shows the chip and marks the panel closed; values 0 to 2 select a release
     * of that type, 3 leaves preview mode, and any other value changes nothing else.
     */
    private void showPreviewPanel() {
        isGetContextInProgress = false;

        previewPanelModel.setPointCounts(getPointCounts());
        previewPanelModel.showPanel(activity,
                previewMode
                , OneInternalProvider.providePreferencesManager().getTid()
                , previewModeModel.getActiveReleaseId()
                , new OnPreviewModeChangeListener() {

                    public void onPreviewModeChange(int value) {
                        pokerChipWindowView.setVisibility(View.VISIBLE);
                        isPreviewPanelOpen = false;
                        previewModeModel.getPreviewUIStateHandle().setPreviewPanelOpened(isPreviewPanelOpen);
                        switch (value) {
                            case 0:
                            case 1:
                            case 2:
                                previewMode = value;
                                setPreviewMode(previewMode);
                                break;
                            case 3:
                                turnOffPreviewMode();
                                break;
                        }
                    }
                });
    }

    /**
     * States 3, 4 and 5 are the three preview looks, one per release type.
     */
    final boolean isPreviewState() {
        return adminModeState == 3
                || adminModeState == 4
                || adminModeState == 5;
    }

    /**
     * The preview model answers through releasesDataLoadedListener once loading ends.
     */
    private void startLoadPreviewReleases() {
        previewModeModel.enablePreviewMode();
    }

    @VisibleForTesting
    public final void setAuthenticated(boolean pAuthenticated) {
        this.isAuthenticated = pAuthenticated;
    }

    public final int getAdminModeState() {
        return adminModeState;
    }

    /**
     * A stop counts only for the bound activity or when none is bound, so a stopping activity that
     * has already been replaced does not hide the chip.
     */
    final void onActivityStopped(Context context) {
        if (activity == null || activity.equals(context)) {
            isActivityStopped = true;
        }
    }

    /**
     * The window is removed only when the first activity is destroyed, the window is attached and
     * the bound activity is stopped. The bound activity is dropped only if it is the destroyed one
     * or none is bound. The context must be an Activity.
     */
    final void onActivityDestroyed(Context context) {
        if (firstActivityName.equals(getActivityName((Activity) context))) {
            if (pokerChipWindowView.getParent() != null) {
                if (activity != null && isActivityStopped) {
                    if (activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE) != null) {
                        WindowManager wm = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
                        wm.removeView(pokerChipWindowView);
                    }
                }
            }
        }

        if (activity == null || activity.equals(context)) {
            activity = null;
            highlightBase.onActivityDestroyed();
        }
    }

    /**
     * Removes the window if attached and builds new chip views from the themed context; the window
     * is not re-added here, show does that once it finds it detached.
     */
    private void refreshPokerChipView() {
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Refresh OnePokerChip");
        // Remove pokerchip from window to refresh it
        if (pokerChipWindowView.getParent() != null) {
            WindowManager wm = (WindowManager) activity.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(pokerChipWindowView);
        }

        pokerChipWindowView = new FrameLayout(themedMutableContext);
        pokerChipView = new TTFAppCompatTextView(themedMutableContext);

        createPokerChip();
        changePokerChipUIState(adminModeState);
    }

    /**
     * While this flag is set, turnOffPreviewMode postpones turning admin mode on.
     */
    public final void notificationOnResumed() {
        isFullScreenNotificationOnScreen = true;
    }

    /**
     * Runs the admin mode request that was postponed while the notification was on screen, once.
     */
    public final void notificationOnStopped() {
        isFullScreenNotificationOnScreen = false;
        if (turnOnAdminModeAfterNotification) {
            turnOnAdminModeAfterNotification = false;
            turnOnAdminMode();
        }
    }

    /**
     * Fully qualified class name of the activity's component, used to recognize the first activity
     * later.
     */
    private static String getActivityName(Activity context) {
        return context.getComponentName().getClassName();
    }

    /**
     * Creates the chip views but does not add the window; inject must follow. The releases-loaded
     * listeners on the shared preview model are cleared before this handler's is added, while the
     * active-release listener is added without clearing.
     */
    OnePokerChipUIHandler(Activity activity) {
        this.activity = activity;
        adminModeWebCache = OneInternalProvider.provideAdminModeWebCache();
        themedMutableContext = new MutableContextWrapper(ThemingUtil.getThemedContext(activity));
        pokerChipView = new TTFAppCompatTextView(themedMutableContext);
        pokerChipWindowView = new FrameLayout(themedMutableContext);
        highlightBase = new DefaultHighlightHelperFactory(activity).createHighlightHelper();

        previewModeModel = OneInternalProvider.provideAdminModeModel();
        if (previewModeModel != null) {
            previewModeModel.clearReleasesDataLoadedListener();
            previewModeModel.addReleasesDataLoadedListener(releasesDataLoadedListener);
            previewModeModel.addOnActiveReleaseChangeListener(onActiveReleaseChangeListener);
        }

        firstActivityName = getActivityName(activity);
    }

    @VisibleForTesting
    final Activity getActivity() {
        return this.activity;
    }

    @VisibleForTesting
    final FrameLayout getPokerChipWindowView() {
        return pokerChipWindowView;
    }

    @VisibleForTesting
    final int getPokerChipState() {
        return adminModeState;
    }

    @VisibleForTesting
    final void setOnContextChangeListener(OnContextChangeListener changeListener) {
        listener = changeListener;
    }

    /**
     * Setting the cached width to the height makes the next width comparison differ unless the
     * screen is square, forcing the rotation branch.
     */
    @VisibleForTesting
    final void emulateRotation() {
        screenWidth = screenHeight;
        checkRotate(false);
    }

    @VisibleForTesting
    public final void setHighlightBase(HighlightHelper highlightBase) {
        this.highlightBase = highlightBase;
    }

    /**
     * Notified at the end of changeContext; set through setOnContextChangeListener.
     */
    interface OnContextChangeListener {
        void onContextChanged();
    }

}
