/*
 * Forwards SDK events from the messaging layer to a host-supplied callback and, for each
 * non-deprecated event, also broadcasts a matching intent through EvdeDexIntents. Most event
 * methods wrap the work in a Runnable posted with postOnMainThread, while onError posts through
 * the application handler. The host callback and the intent send therefore run later on that
 * thread rather than on the caller's. The single mutable field holds the current receiver; it
 * starts as a no-op implementation and is swapped by setCallback and removeCallback. The
 * deprecated overloads differ: they call the receiver directly, with no posting and no intent.
 */
package com.evdedex.messaging;

import com.evdedex.api.EvdeDexCallback;
import com.evdedex.api.EvdeDexIntents;
import com.evdedex.api.response.types.CloseReason;
import com.evdedex.api.sdk.LPConversationData;
import com.evdedex.api.sdk.PermissionType;
import com.evdedex.infra.Infra;
import com.evdedex.messaging.model.AgentData;

public class EvdeDexEventsProxy implements EvdeDexCallback {

    /**
     * Read inside each posted Runnable when it runs, not when it is posted, so whichever callback
     * is set at run time receives the event; the no-op default lets those runnables call it
     * without a null check.
     */
    private EvdeDexCallback mCallback = new NullEvdeDexCallback();

    /**
     * Package-private, so only code in com.evdedex.messaging can create the proxy.
     */
    EvdeDexEventsProxy() {
    }

    /**
     * Replaces the current receiver; events already posted but not yet run go to this new
     * callback.
     */
    public void setCallback(EvdeDexCallback callback) {
        mCallback = callback;
    }

    /**
     * Restores the no-op receiver rather than null, so later events still reach the intent
     * broadcast while the host is simply not notified.
     */
    public void removeCallback() {
        mCallback = new NullEvdeDexCallback();
    }

    @Override
    public void onError(final TaskType taskType, final String errorMessage) {
        // Posted through the application handler rather than postOnMainThread; the callback is
        // notified before the error intent is sent.
        Infra.instance.getApplicationHandler().post(new Runnable() {
            @Override
            public void run() {
                mCallback.onError(taskType, errorMessage);

                // Send Intent
                EvdeDexIntents.sendOnErrorIntent(Infra.instance.getApplicationContext(), taskType, errorMessage);
            }
        });
    }

    @Override
    public void onTokenExpired() {
        // Callback first, then intent, both on the main thread; parameters throughout are final so
        // the anonymous Runnables can capture them.
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onTokenExpired();

                // Send Intent
                EvdeDexIntents.sendOnTokenExpired(Infra.instance.getApplicationContext());
            }
        });
    }

    @Override
    public void onUnauthenticatedUserExpired() {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onUnauthenticatedUserExpired();

                // Send Intent
                EvdeDexIntents.sendOnUserExpired(Infra.instance.getApplicationContext());
            }
        });
    }

    @Override
    public void onConversationStarted(final LPConversationData convData) {
        Infra.instance.getApplicationHandler().post(new Runnable() {
            @Override
            public void run() {
                // Calls the deprecated no-argument overload first and then the data-carrying one,
                // so a host implementing either form is informed, and both run before the intent
                // is sent.
                mCallback.onConversationStarted();
                mCallback.onConversationStarted(convData);

                // Send Intent
                EvdeDexIntents.sendOnConversationStarted(Infra.instance.getApplicationContext(), convData);
            }
        });
    }

    /**
     * Direct pass-through with no thread hop and no intent; the posted
     * onConversationStarted(convData) path already invokes the receiver's version of this method.
     */
    @Override
    @Deprecated
    public void onConversationStarted() {
        mCallback.onConversationStarted();
    }

    @Override
    public void onConversationResolved(final LPConversationData convData) {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Three receiver overloads are called in order: no-argument, the close reason
                // taken from convData, then the full convData, so a host on any of the three
                // signatures hears of the resolve once; the intent follows.
                mCallback.onConversationResolved();
                mCallback.onConversationResolved(convData.getCloseReason());
                mCallback.onConversationResolved(convData);

                // Send Intent
                EvdeDexIntents.sendOnConversationResolved(Infra.instance.getApplicationContext(), convData);
            }
        });
    }

    /**
     * Like the other deprecated overloads, forwards synchronously on the caller's thread and sends
     * no intent.
     */
    @Override
    @Deprecated
    public void onConversationResolved() {
        mCallback.onConversationResolved();
    }

    @Override
    @Deprecated
    public void onConversationResolved(CloseReason closeReason) {
        mCallback.onConversationResolved(closeReason);
    }

    @Override
    public void onConversationFragmentClosed() {
        Infra.instance.postOnMainThread(new Runnable() {
                @Override
                public void run() {
                    mCallback.onConversationFragmentClosed();

                    // Send Intent
                    EvdeDexIntents.sendOnConversationFragmentClosed(Infra.instance.getApplicationContext());
                }
        });
    }

    /**
     * Every event from here on follows the same pattern: post to the main thread, call the
     * matching receiver method, then broadcast the intent with the same arguments.
     */
    @Override
    public void onConnectionChanged(final boolean connected) {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onConnectionChanged(connected);

                // Send Intent
                EvdeDexIntents.sendOnConnectionChanged(Infra.instance.getApplicationContext(), connected);
            }
        });
    }

    @Override
    public void onAgentTyping(final boolean typing) {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onAgentTyping(typing);

                // Send Intent
                EvdeDexIntents.sendOnAgentTyping(Infra.instance.getApplicationContext(), typing);
            }
        });
    }

    @Override
    public void onAgentDetailsChanged(final AgentData agentData) {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onAgentDetailsChanged(agentData);

                // Send Intent
                EvdeDexIntents.sendOnAgentDetailsChanged(Infra.instance.getApplicationContext(), agentData);
            }
        });
    }

    @Override
    public void onCsatLaunched() {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onCsatLaunched();

                // Send Intent
                EvdeDexIntents.sendOnCsatLaunched(Infra.instance.getApplicationContext());
            }
        });
    }

    @Override
    public void onCsatDismissed() {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onCsatDismissed();

                // Send Intent
                EvdeDexIntents.sendOnCsatDismissed(Infra.instance.getApplicationContext());
            }
        });
    }

    /**
     * convId is handed through as-is to both the callback and the intent.
     */
    @Override
    public void onCsatSubmitted(final String convId) {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onCsatSubmitted(convId);

                // Send Intent
                EvdeDexIntents.sendOnCsatSubmitted(Infra.instance.getApplicationContext(), convId);
            }
        });
    }

    @Override
    public void onCsatSkipped() {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onCsatSkipped();

                // Send Intent
                EvdeDexIntents.sendOnCsatSkipped(Infra.instance.getApplicationContext());
            }
        });
    }

    @Override
    public void onConversationMarkedAsUrgent() {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onConversationMarkedAsUrgent();

                // Send Intent
                EvdeDexIntents.sendOnConversationMarkedAsUrgent(Infra.instance.getApplicationContext());
            }
        });
    }

    @Override
    public void onConversationMarkedAsNormal() {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onConversationMarkedAsNormal();

                // Send Intent
                EvdeDexIntents.sendOnConversationMarkedAsNormal(Infra.instance.getApplicationContext());
            }
        });
    }

    @Override
    public void onOfflineHoursChanges(final boolean isOfflineHoursOn) {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onOfflineHoursChanges(isOfflineHoursOn);

                // Send Intent
                EvdeDexIntents.sendOnOfflineHoursChanges(Infra.instance.getApplicationContext(), isOfflineHoursOn);
            }
        });
    }

    @Override
    public void onAgentAvatarTapped(final AgentData agentData) {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onAgentAvatarTapped(agentData);

                // Send Intent
                EvdeDexIntents.sendOnAgentAvatarTapped(Infra.instance.getApplicationContext(), agentData);
            }
        });
    }

    /**
     * Both arguments reach the receiver and the intent unchanged, so a denial with doNotShowMarked
     * true is reported as true to both.
     */
    @Override
    public void onUserDeniedPermission(final PermissionType permissionType, final boolean doNotShowMarked) {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onUserDeniedPermission(permissionType, doNotShowMarked);

                // Send Intent
                EvdeDexIntents.sendOnUserDeniedPermission(Infra.instance.getApplicationContext(), permissionType, doNotShowMarked);
            }
        });
    }

    @Override
    public void onUserActionOnPreventedPermission(final PermissionType permissionType) {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onUserActionOnPreventedPermission(permissionType);

                // Send Intent
                EvdeDexIntents.sendOnUserActionOnPreventedPermission(Infra.instance.getApplicationContext(), permissionType);
            }
        });
    }

    @Override
    public void onStructuredContentLinkClicked(final String message) {
        Infra.instance.postOnMainThread(new Runnable() {
            @Override
            public void run() {
                mCallback.onStructuredContentLinkClicked(message);

                // Send Intent
                EvdeDexIntents.sendOnStructuredContentLinkClicked(Infra.instance.getApplicationContext(), message);
            }
        });
    }

}
