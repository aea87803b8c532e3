/*
 * Holds at most one OnePokerChipUIHandler and passes lifecycle, visibility, login-screen,
 * highlight, interaction and notification calls on to it. The handler is created by the first
 * inject call and kept afterwards; later inject calls only hand it the new activity. Every other
 * method does nothing until a handler exists, since each checks the field for null first.
 */
package com.quatato.pokerchip;

import android.app.Activity;
import android.content.Context;

import com.quatato.utils.QuatatoLogger;

public class OnePokerChip {

    /**
     * Stays null until inject creates it; getHandler returns this same reference, null included.
     */
    private OnePokerChipUIHandler pokerChipHandler;

    /**
     * A null activity is only logged, and the call still goes on with it. Exceptions are caught
     * and logged: if the constructor throws, the field stays null; if inject throws, the handler
     * is kept although its injection did not finish, so the next call takes the changeContext
     * branch.
     */
    public void inject(Activity activity) {
        if (activity == null) {
            QuatatoLogger.errorLog("Context may not be null");
        }
        try {
            if (null != pokerChipHandler) {
                pokerChipHandler.changeContext(activity);
            } else {
                pokerChipHandler = new OnePokerChipUIHandler(activity);
                pokerChipHandler.inject();
            }

        } catch (Exception exception) {
            QuatatoLogger.errorLog(exception.toString());
        }
    }

    /**
     * A null context returns at once, so the handler never receives one from here;
     * onActivityDestroyed does the same.
     */
    public void onActivityStopped(Context ctx) {
        if (ctx == null) {
            return;
        }
        if (null != pokerChipHandler) {
            pokerChipHandler.onActivityStopped(ctx);
        }
    }

    public void onActivityDestroyed(Context ctx) {
        if (ctx == null) {
            return;
        }
        if (null != pokerChipHandler) {
            pokerChipHandler.onActivityDestroyed(ctx);
        }
    }

    public void hide(boolean isAnimation) {
        if (null != pokerChipHandler) {
            pokerChipHandler.hide(isAnimation);
        }
    }

    public void alertHide() {
        if (null != pokerChipHandler) {
            pokerChipHandler.alertHide();
        }
    }

    public void show(boolean isAnimation) {
        if (null != pokerChipHandler) {
            pokerChipHandler.show(isAnimation);
        }
    }

    public void alertShow() {
        if (null != pokerChipHandler) {
            pokerChipHandler.alertShow();
        }
    }

    public void closeLoginScreen(boolean isAnimation) {
        if (null != pokerChipHandler) {
            pokerChipHandler.closeLoginScreen(isAnimation);
        }
    }

    public void openLoginScreen() {
        if (null != pokerChipHandler) {
            pokerChipHandler.openLoginScreen();
        }
    }

    public void turnOff() {
        if (null != pokerChipHandler) {
            pokerChipHandler.turnOff();
        }
    }

    public void stopHighlight() {
        if (null != pokerChipHandler) {
            pokerChipHandler.stopHighlight();
        }
    }

    public void startHighlight(boolean isIntegrationPopupVisible) {
        if (null != pokerChipHandler) {
            pokerChipHandler.startHighlight(isIntegrationPopupVisible);
        }
    }

    public void interactionNameWasChanged() {
        if (null != pokerChipHandler) {
            pokerChipHandler.interactionNameWasChanged();
        }
    }

    public void interactionContextUpdated() {
        if (null != pokerChipHandler) {
            pokerChipHandler.interactionContextUpdated();
        }
    }

    public void createNewTrackingCapturePoint() {
        if (null != pokerChipHandler) {
            pokerChipHandler.createNewTrackingCapturePoint();
        }
    }

    public void notificationOnResumed() {
        if (null != pokerChipHandler) {
            pokerChipHandler.notificationOnResumed();
        }
    }

    public void notificationOnStopped() {
        if (null != pokerChipHandler) {
            pokerChipHandler.notificationOnStopped();
        }
    }

    /**
     * Returns null before inject has created a handler.
     */
    public OnePokerChipUIHandler getHandler() {
        return pokerChipHandler;
    }
}
