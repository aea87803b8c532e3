/*
 * Reads a tid from a deep link that opened the app and stores it through the SDK's preference
 * manager. onActivityCreated passes the intent's data URI on a fresh creation only.
 * handleUriDeepLink logs every non-blank link and stops there when identity transfer is disabled.
 * Otherwise it stores the one-tid query value if that value is non-blank.
 */
package com.quatato;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.quatato.utils.QuatatoLogger;
import com.quatato.utils.TextUtil;

/**
 * Deep links opening the app: a link carrying "one-tid" hands the visitor's tid over to the SDK,
 * unless identity transfer is disabled.
 */
class DeepLinkCallHandler {

    private static final String ONE_TID = "one-tid";

    private final One one;
    private boolean identityTransferDisabled = false;

    DeepLinkCallHandler(One one) {
        this.one = one;
    }

    /**
     * A non-null saved state means the activity is being recreated, so the same link is not read a
     * second time.
     */
    void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        if (savedInstanceState == null && activity.getIntent() != null && activity.getIntent().getData() != null) {
            handleUriDeepLink(activity.getIntent().getData().toString());
        }
    }

    void handleUriDeepLink(String deepLink) {
        if (TextUtil.isEmptyWithTrim(deepLink)) {
            return;
        }
        QuatatoLogger.log(QuatatoLogger.FRAMEWORK_LEVEL, "Deep link: " + deepLink);
        if (identityTransferDisabled) {
            return;
        }
        Uri uri = Uri.parse(deepLink);
        String tid = uri.isHierarchical() ? uri.getQueryParameter(ONE_TID) : null;
        if (!TextUtil.isEmptyWithTrim(tid)) {
            one.preferenceManager.setTid(tid);
        }
    }

    void disableIdentityTransfer(boolean disable) {
        identityTransferDisabled = disable;
    }
}
