package com.quatato;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.interfaces.GetCallback;
import com.quatato.utils.QuatatoError;
import com.symetia.android.myt.thunderone.ThunderOneAnalytics;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneRuntimeTest {

    @Rule
    public final RuntimeServerRule server = new RuntimeServerRule();

    private Application app;
    private One one;

    /**
     * An app screen with a button, for automatic detection.
     */
    public static class ShopActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            Button buy = new Button(this);
            buy.setText("Buy");
            layout.addView(buy, new LinearLayout.LayoutParams(200, 100));
            setContentView(layout);
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        one = One.getInstance(app);
    }

    private void init() {
        one.init("site-1", "android://exampleapp", "key", "secret", "user", OneModes.USER_MODE, server.baseUrl());
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void signInInteractionReachesTheServerSignedAndItsTidIsKept() throws Exception {
        server.reply = "{\"tid\":\"T-42\"}";
        init();
        assertTrue(one.isInitialized());

        new ThunderOneAnalytics(app).sendUserIdentifier("c-1");

        RuntimeServerRule.Received login = server.await("android://exampleapp/loginSuccessful");
        assertNotNull(login);
        assertEquals("POST", login.method);
        assertEquals("/one/oauth1/rt/api/2.0/interaction?sk=site-1", login.uri);
        assertTrue(login.body.contains("\"name\":\"ContactUUID\",\"value\":\"c-1\""));
        assertTrue(login.authorization.startsWith("OAuth "));
        assertTrue(login.authorization.contains("oauth_consumer_key=\"key%21user\""));
        assertTrue(login.authorization.contains("oauth_signature="));
        server.settle(300);
        assertEquals("T-42", one.getTid());
        // the app-install interaction goes once, before
        assertNotNull(server.await("android://exampleapp/one-appInstall"));
    }

    @Test
    public void initWithABadArgumentIsRefusedAndNothingIsSent() throws Exception {
        one.init("", "android://exampleapp", "key", "secret", "user", OneModes.USER_MODE, server.baseUrl());
        assertFalse(one.isInitialized());
        one.sendInteraction("/loginSuccessful");
        one.init("site-1", "android://exampleapp", "key", "secret", "user", OneModes.USER_MODE, " ");
        assertFalse(one.isInitialized());
        server.settle(300);
        assertTrue(server.received.isEmpty());
    }

    @Test
    public void interactionCallbackGetsTheReplyOrTheHttpError() throws Exception {
        init();
        final AtomicReference<BaseResponse> response = new AtomicReference<>();
        final AtomicReference<QuatatoError> error = new AtomicReference<>();
        server.reply = "{\"tid\":\"T-1\"}";
        one.sendInteraction("/cart", new GetCallback<BaseResponse>() {
            @Override
            public void done(BaseResponse value, QuatatoError e) {
                response.set(value);
                error.set(e);
            }
        });
        assertNotNull(server.await("android://exampleapp/cart"));
        server.settle(300);
        assertNotNull(response.get());
        assertEquals("/cart", response.get().getInteractionPath());
        assertNull(error.get());

        server.status = 500;
        one.sendInteraction("/checkout", new GetCallback<BaseResponse>() {
            @Override
            public void done(BaseResponse value, QuatatoError e) {
                response.set(value);
                error.set(e);
            }
        });
        assertNotNull(server.await("android://exampleapp/checkout"));
        server.settle(300);
        assertNull(response.get());
        assertEquals(500, error.get().getCode());
    }

    @Test
    public void interactionsSentOfflineAreSentWhenTheNetworkReturns() throws Exception {
        init();
        server.await("one-appInstall");
        setOnline(false);
        one.sendInteraction("/offlineScreen");
        server.settle(500);
        for (RuntimeServerRule.Received r : server.received) {
            assertFalse(r.body.contains("android://exampleapp/offlineScreen"));
        }

        setOnline(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        RuntimeServerRule.Received replayed = server.await("android://exampleapp/offlineScreen");
        assertNotNull(replayed);
        assertTrue(replayed.body.contains("\"offline\":true"));
    }

    @Test
    public void optingOutDropsWhatWasStoredOfflineAndStopsSending() throws Exception {
        init();
        server.await("one-appInstall");
        setOnline(false);
        one.sendInteraction("/storedBeforeOptOut");
        server.settle(300);
        one.optOut(true);
        setOnline(true);
        one.sendInteraction("/afterOptOut");
        server.settle(300);
        assertEquals("", one.getTid());

        one.optOut(false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        server.settle(1000);
        for (RuntimeServerRule.Received r : server.received) {
            assertFalse(r.body.contains("storedBeforeOptOut"));
            assertFalse(r.body.contains("afterOptOut"));
        }
    }

    @Test
    public void resumedScreensAreDetectedAndTheirTrackingPointsReportTaps() throws Exception {
        server.reply = "{\"trackers\":[{\"id\":\"tp-buy\",\"path\":\"/ShopActivity/BTN[0]\"}]}";
        init();
        ActivityController<ShopActivity> controller = Robolectric.buildActivity(ShopActivity.class).setup();
        server.settle(100);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        RuntimeServerRule.Received screen = server.await("android://exampleapp/ShopActivity");
        assertNotNull(screen);
        server.settle(300);

        LinearLayout content = (LinearLayout) ((android.view.ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(0).performClick();
        RuntimeServerRule.Received tap = server.await("tp-buy");
        assertNotNull(tap);
        assertTrue(tap.body.contains("android://exampleapp/ShopActivity"));
    }

    @Test
    public void anOptimizationInTheReplyShowsAMiniNotificationWhoseTapSendsItsResponseCode() throws Exception {
        String actions = "{\"actions\":[{\"type\":\"MINI_NOTIFICATION_BOTTOM\",\"asset\":{\"message\":\"10% off today\","
                + "\"responses\":[{\"code\":\"R-7\",\"sentiment\":\"POSITIVE\"}]}}]}";
        String encoded = android.util.Base64.encodeToString(actions.getBytes("UTF-8"), android.util.Base64.NO_WRAP);
        server.reply = "{\"optimizations\":[\"" + encoded + "\"]}";
        init();
        ActivityController<ShopActivity> controller = Robolectric.buildActivity(ShopActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertNotNull(server.await("android://exampleapp/ShopActivity"));

        android.view.ViewGroup content = controller.get().findViewById(android.R.id.content);
        MiniNotificationView notification = null;
        long end = System.currentTimeMillis() + 5000;
        while (notification == null && System.currentTimeMillis() < end) {
            server.settle(100);
            for (int i = 0; i < content.getChildCount(); i++) {
                if (content.getChildAt(i) instanceof MiniNotificationView) {
                    notification = (MiniNotificationView) content.getChildAt(i);
                }
            }
        }
        assertNotNull(notification);
        assertEquals("10% off today", notification.messageView.getText().toString());

        notification.performClick();
        RuntimeServerRule.Received response = server.await("\"responseCode\":\"R-7\"");
        assertNotNull(response);
        assertTrue(response.body.contains("android://exampleapp/ShopActivity"));
    }

    @Test
    public void propertiesSentOfflineAreKeptAndSentWhenTheNetworkReturns() throws Exception {
        init();
        server.await("one-appInstall");
        HashMap<String, String> online = new HashMap<>();
        online.put("plan", "gold");
        one.sendProperties("/profile", online);
        RuntimeServerRule.Received sent = server.await("\"name\":\"plan\",\"value\":\"gold\"");
        assertNotNull(sent);
        assertTrue(sent.body.contains("android://exampleapp/profile"));

        setOnline(false);
        HashMap<String, String> offline = new HashMap<>();
        offline.put("segment", "family");
        one.sendBaseTouchpointProperties(offline);
        server.settle(300);
        for (RuntimeServerRule.Received r : server.received) {
            assertFalse(r.body.contains("family"));
        }
        setOnline(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        RuntimeServerRule.Received replayed = server.await("\"name\":\"segment\",\"value\":\"family\"");
        assertNotNull(replayed);
        assertTrue(replayed.body.contains("\"uri\":\"android://exampleapp/\""));
    }

    @Test
    public void aDeepLinkHandsTheTidOverAndOutboundLinksCarryIt() throws Exception {
        init();
        one.handleURL("exampleapp://offers?one-tid=T-web");
        assertEquals("T-web", one.getTid());
        android.net.Uri link = one.getUriWithOneTid(android.net.Uri.parse("https://shop.example/cart?x=1"));
        assertEquals("T-web", link.getQueryParameter("one-tid"));
        assertEquals("1", link.getQueryParameter("x"));

        one.disableIdentityTransfer(true);
        one.handleURL("exampleapp://offers?one-tid=T-other");
        assertEquals("T-web", one.getTid());
    }

    @Test
    public void aRegisteredInteractionCallbackGetsTheReplyOfThatInteraction() throws Exception {
        server.reply = "{\"tid\":\"T-9\"}";
        init();
        final AtomicReference<String> received = new AtomicReference<>();
        one.registerInteractionCallback("/promo", new com.quatato.interfaces.InteractionCallback() {
            @Override
            public void onReceive(String operationName, BaseResponse response) {
                received.set(operationName + " " + response.getTid());
            }
        });
        one.sendInteraction("/promo");
        assertNotNull(server.await("android://exampleapp/promo"));
        server.settle(300);
        assertEquals("/promo T-9", received.get());
    }
}
