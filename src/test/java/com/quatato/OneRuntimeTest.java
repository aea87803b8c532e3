package com.quatato;

import backend.BackendServer;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatato.android.infrastructure.server.responses.BaseResponse;
import com.quatato.interfaces.GetCallback;
import com.quatato.utils.QuatatoError;
import com.symetia.android.myt.thunderone.ThunderOneAnalytics;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs on the plain Application class, and each test does its own SDK init.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneRuntimeTest {

    /**
     * A new server for each test. The tests read and edit its state only while holding this
     * object's monitor.
     */
    private BackendServer backend;
    private Application app;
    /**
     * Taken in setUp after the reset, so it is the instance built for this test.
     */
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
            // The button is the layout's first child, with a fixed size. That matches the tracking
            // point path /ShopActivity/BTN[0] that the tap test configures.
            layout.addView(buy, new LinearLayout.LayoutParams(200, 100));
            setContentView(layout);
        }
    }

    /**
     * An app screen that names one view's interaction and excludes a part holding another.
     */
    public static class NamedViewsActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout layout = new LinearLayout(this);
            LinearLayout basket = new LinearLayout(this);
            LinearLayout excluded = new LinearLayout(this);
            LinearLayout hidden = new LinearLayout(this);
            hidden.addView(new Button(this));
            excluded.addView(hidden);
            basket.addView(new Button(this));
            layout.addView(basket, new LinearLayout.LayoutParams(200, 100));
            layout.addView(excluded, new LinearLayout.LayoutParams(200, 100));
            setContentView(layout);
            // hidden sits inside excluded, so only basket's named interaction should be sent.
            One.getInstance(this).setInteractionView(basket, "/shop/basket");
            One.getInstance(this).setInteractionView(hidden, "/shop/hidden");
            // The exclusion is set on the parent after its descendant was named, so it has to
            // cover the views beneath it.
            One.getInstance(this).excludeInteractionView(excluded);
        }
    }

    @Before
    public void setUp() throws Exception {
        // The SDK statics are cleared before getInstance, so the instance taken below is newly
        // built.
        OneAppStartTest.resetSdk();
        // Port 0 lets the server take a free port, which init reads back through port().
        backend = BackendServer.start(0);
        app = RuntimeEnvironment.getApplication();
        one = One.getInstance(app);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void init() {
        // Requests signed with this default secret get replies in the tests below; another secret
        // gets 401.
        init("YOUR_QUATATO_SHARED_SECRET");
    }

    private void init(String secret) {
        // Points the SDK at the local server by loopback address and the port chosen in setUp.
        one.init("YOUR_QUATATO_SITE_KEY", "android://exampleapp", "YOUR_QUATATO_API_KEY", secret, "YOUR_QUATATO_USER_ID",
                OneModes.USER_MODE, "http://127.0.0.1:" + backend.port());
    }

    /** The interaction requests the tracking stand-in received. */
    private List<String> received() {
        // The bodies are copied out as strings inside the lock, so callers search them afterwards
        // without holding it.
        List<String> bodies = new ArrayList<>();
        synchronized (backend) {
            for (JsonElement request : backend.state().getAsJsonObject("tracking").getAsJsonArray("received")) {
                bodies.add(request.toString());
            }
        }
        return bodies;
    }

    /** Waits (running the main looper) until a received request contains the text. */
    private String await(String bodyPart) throws InterruptedException {
        // Gives up after ten seconds and returns null instead of failing.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            for (String body : received()) {
                if (body.contains(bodyPart)) {
                    return body;
                }
            }
            // Running the main looper between scans lets work posted to the main thread go on.
            settle(20);
        }
        return null;
    }

    /** Runs the main looper for a while, for replies and replays in flight. */
    private static void settle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // idle runs only the tasks already due on the paused main looper. The sleep leaves
            // real time for other threads.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Gives the interaction at the url the stand-in's reply part (trackingPoints, optimizations). */
    private void configure(String url, String part, String json) {
        // Appends under the server's lock. A second call for the same url adds another entry
        // rather than replacing the first.
        synchronized (backend) {
            JsonObject interaction = new JsonObject();
            interaction.addProperty("url", url);
            // The part is parsed from text, so it must be valid JSON or parseString throws.
            interaction.add(part, JsonParser.parseString(json));
            backend.state().getAsJsonObject("tracking").getAsJsonArray("interactions").add(interaction);
        }
    }

    private void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline means no active network at all. Online installs a connected Wi-Fi network.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void theTidTheServerGivesIsKeptAndSentWithLaterInteractions() throws Exception {
        init();
        assertTrue(one.isInitialized());
        // the app-install interaction goes once, first
        assertNotNull(await("android://exampleapp/one-appInstall"));
        // The extra settling lets the reply be handled before getTid is read.
        settle(300);
        String tid = one.getTid();
        // The tid doubles as the failure message, so a wrong value shows in the output.
        assertTrue(tid, tid.startsWith("T-"));

        // The login goes through the host app's analytics class, not through One, and must still
        // carry the tid kept earlier.
        new ThunderOneAnalytics(app).sendUserIdentifier("c-1");
        String login = await("android://exampleapp/loginSuccessful");
        assertTrue(login.contains("\"name\":\"ContactUUID\",\"value\":\"c-1\""));
        assertTrue(login.contains("\"tid\":\"" + tid + "\""));
    }

    @Test
    public void initWithABadArgumentIsRefusedAndNothingIsSent() throws Exception {
        // An empty site key is refused, so the interaction sent next must be dropped.
        one.init("", "android://exampleapp", "key", "secret", "user", OneModes.USER_MODE, "http://127.0.0.1:" + backend.port());
        assertFalse(one.isInitialized());
        one.sendInteraction("/loginSuccessful");
        // A blank server URL is refused the same way.
        one.init("site-1", "android://exampleapp", "key", "secret", "user", OneModes.USER_MODE, " ");
        assertFalse(one.isInitialized());
        settle(300);
        assertTrue(received().isEmpty());
    }

    @Test
    public void interactionCallbackGetsTheReply() throws Exception {
        init();
        final AtomicReference<BaseResponse> response = new AtomicReference<>();
        final AtomicReference<QuatatoError> error = new AtomicReference<>();
        // The results pass out of the callback through atomic references.
        one.sendInteraction("/cart", new GetCallback<BaseResponse>() {
            @Override
            public void done(BaseResponse value, QuatatoError e) {
                response.set(value);
                error.set(e);
            }
        });
        assertNotNull(await("android://exampleapp/cart"));
        settle(300);
        // Checked after settling, because the request can be recorded before its reply is handled.
        assertNotNull(response.get());
        assertEquals("/cart", response.get().getInteractionPath());
        assertNull(error.get());
    }

    @Test
    public void aRequestSignedWithAnotherSecretIsRefusedAndTheCallbackGetsTheError() throws Exception {
        init("another-secret");
        final AtomicReference<BaseResponse> response = new AtomicReference<>();
        final AtomicReference<QuatatoError> error = new AtomicReference<>();
        one.sendInteraction("/checkout", new GetCallback<BaseResponse>() {
            @Override
            public void done(BaseResponse value, QuatatoError e) {
                response.set(value);
                error.set(e);
            }
        });
        // Waits on the error itself, for up to ten seconds, because a refused request leaves no
        // received body for await to find.
        long end = System.currentTimeMillis() + 10000;
        while (error.get() == null && System.currentTimeMillis() < end) {
            settle(50);
        }
        assertNull(response.get());
        assertEquals(401, error.get().getCode());
        // A refused request is not recorded as received.
        assertTrue(received().isEmpty());
    }

    @Test
    public void interactionsSentOfflineAreSentWhenTheNetworkReturns() throws Exception {
        init();
        await("one-appInstall");
        // Going offline only after the install interaction arrived keeps that request out of the
        // stored ones.
        setOnline(false);
        one.sendInteraction("/offlineScreen");
        HashMap<String, String> properties = new HashMap<>();
        properties.put("item", "7");
        one.sendInteraction("/offlineCart", properties);
        one.sendProperties("/profile", properties);
        one.sendBaseTouchpointProperties(properties);
        settle(500);
        for (String r : received()) {
            assertFalse(r.contains("android://exampleapp/offlineScreen"));
        }

        // one connectivity change sends the stored properties and then both interactions, in order
        setOnline(true);
        // The broadcast announces the change that setOnline made.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        String cart = await("android://exampleapp/offlineCart");
        assertNotNull(cart);
        // A replayed request carries offline true alongside its properties.
        assertTrue(cart.contains("{\"name\":\"item\",\"value\":\"7\"}") && cart.contains("\"offline\":true"));
        String replayed = await("android://exampleapp/offlineScreen");
        assertTrue(replayed.contains("\"offline\":true"));
        // offlineScreen was stored first, so it must come before offlineCart in the received list.
        assertTrue(received().indexOf(replayed) < received().indexOf(cart));
    }

    @Test
    public void optingOutDropsWhatWasStoredOfflineAndStopsSending() throws Exception {
        init();
        await("one-appInstall");
        setOnline(false);
        one.sendInteraction("/storedBeforeOptOut");
        settle(300);
        // Opting out while a request is stored must drop it and clear the tid, which getTid then
        // returns as empty.
        one.optOut(true);
        setOnline(true);
        one.sendInteraction("/afterOptOut");
        settle(300);
        assertEquals("", one.getTid());

        // Opting back in and announcing connectivity checks that nothing dropped earlier comes
        // back.
        one.optOut(false);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        settle(1000);
        for (String r : received()) {
            assertFalse(r.contains("storedBeforeOptOut"));
            assertFalse(r.contains("afterOptOut"));
        }
    }

    @Test
    public void resumedScreensAreDetectedAndTheirTrackingPointsReportTaps() throws Exception {
        // Seeded before init so that the reply to the screen's interaction already holds the
        // tracking point for the first button.
        configure("android://exampleapp/ShopActivity", "trackingPoints", "[{\"id\":\"tp-buy\",\"path\":\"/ShopActivity/BTN[0]\"}]");
        init();
        ActivityController<ShopActivity> controller = Robolectric.buildActivity(ShopActivity.class).setup();
        settle(100);
        // idleFor moves the paused looper's clock forward and runs the delayed tasks posted around
        // the resume.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        String screen = await("android://exampleapp/ShopActivity");
        assertNotNull(screen);
        // Settling lets the screen's reply, with its tracking point, be applied before the tap.
        settle(300);

        // The content view's first child is ShopActivity's layout, and that layout's first child
        // is the Buy button.
        LinearLayout content = (LinearLayout) ((android.view.ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        content.getChildAt(0).performClick();
        String tap = await("tp-buy");
        assertNotNull(tap);
        assertTrue(tap.contains("android://exampleapp/ShopActivity"));
    }

    @Test
    public void anOptimizationInTheReplyShowsAMiniNotificationWhoseTapSendsItsResponseCode() throws Exception {
        // One bottom mini notification whose only response code, R-7, is what a tap must send.
        String actions = "{\"actions\":[{\"type\":\"MINI_NOTIFICATION_BOTTOM\",\"asset\":{\"message\":\"10% off today\","
                + "\"responses\":[{\"code\":\"R-7\",\"sentiment\":\"POSITIVE\"}]}}]}";
        configure("android://exampleapp/ShopActivity", "optimizations", "[" + actions + "]");
        init();
        ActivityController<ShopActivity> controller = Robolectric.buildActivity(ShopActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertNotNull(await("android://exampleapp/ShopActivity"));

        android.view.ViewGroup content = controller.get().findViewById(android.R.id.content);
        MiniNotificationView notification = null;
        long end = System.currentTimeMillis() + 5000;
        // The notification is looked for among the content view's direct children, polling for up
        // to five seconds.
        while (notification == null && System.currentTimeMillis() < end) {
            settle(100);
            for (int i = 0; i < content.getChildCount(); i++) {
                if (content.getChildAt(i) instanceof MiniNotificationView) {
                    notification = (MiniNotificationView) content.getChildAt(i);
                }
            }
        }
        assertNotNull(notification);
        assertEquals("10% off today", notification.messageView.getText().toString());

        notification.performClick();
        notification.performClick(); // a second tap while it fades out
        String response = await("\"responseCode\":\"R-7\"");
        assertNotNull(response);
        assertTrue(response.contains("android://exampleapp/ShopActivity"));
        settle(500);
        // After settling, exactly one body may hold R-7, so the second tap must send nothing more.
        int sent = 0;
        for (String r : received()) {
            sent += r.contains("\"responseCode\":\"R-7\"") ? 1 : 0;
        }
        assertEquals(1, sent);
    }

    @Test
    public void propertiesSentOfflineAreKeptAndSentWhenTheNetworkReturns() throws Exception {
        init();
        await("one-appInstall");
        HashMap<String, String> online = new HashMap<>();
        online.put("plan", "gold");
        one.sendProperties("/profile", online);
        String sent = await("\"name\":\"plan\",\"value\":\"gold\"");
        assertNotNull(sent);
        // The property goes with the given path under the app's base uri.
        assertTrue(sent.contains("android://exampleapp/profile"));

        setOnline(false);
        HashMap<String, String> offline = new HashMap<>();
        offline.put("segment", "family");
        one.sendBaseTouchpointProperties(offline);
        settle(300);
        for (String r : received()) {
            assertFalse(r.contains("family"));
        }
        setOnline(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        String replayed = await("\"name\":\"segment\",\"value\":\"family\"");
        assertNotNull(replayed);
        // Base touchpoint properties are replayed under the bare base uri, with no path of their
        // own.
        assertTrue(replayed.contains("\"uri\":\"android://exampleapp/\""));
    }

    @Test
    public void aDeepLinkHandsTheTidOverAndOutboundLinksCarryIt() throws Exception {
        init();
        // The deep link's one-tid query parameter replaces the kept tid.
        one.handleURL("exampleapp://offers?one-tid=T-web");
        assertEquals("T-web", one.getTid());
        // The outbound link keeps its own query and gains the tid as one-tid.
        android.net.Uri link = one.getUriWithOneTid(android.net.Uri.parse("https://shop.example/cart?x=1"));
        assertEquals("T-web", link.getQueryParameter("one-tid"));
        assertEquals("1", link.getQueryParameter("x"));

        // With identity transfer disabled, a later deep link leaves the tid unchanged.
        one.disableIdentityTransfer(true);
        one.handleURL("exampleapp://offers?one-tid=T-other");
        assertEquals("T-web", one.getTid());
    }

    @Test
    public void anOutboundHttpLinkIsSentAsAClickWithItsPartsAndOtherSchemesAreNot() throws Exception {
        init();
        // A link with a non-http scheme is sent first, so the test can show that it never arrives.
        one.sendInteractionForOutboundLink(android.net.Uri.parse("mailto:help@shop.example"));
        one.sendInteractionForOutboundLink(android.net.Uri.parse("https://shop.example/cart?item=7"));
        String click = await("android://exampleapp/one-click");
        // The click carries the link's host as one-host and each query parameter as a property of
        // its own.
        assertTrue(click, click.contains("{\"name\":\"one-host\",\"value\":\"shop.example\"}"));
        assertTrue(click.contains("{\"name\":\"item\",\"value\":\"7\"}"));
        assertFalse(click.contains("mailto"));
        for (String r : received()) {
            assertFalse(r.contains("help@shop.example"));
        }
    }

    @Test
    public void aRegisteredInteractionCallbackGetsTheReplyOfThatInteraction() throws Exception {
        init();
        final AtomicReference<String> received = new AtomicReference<>();
        one.registerInteractionCallback("/promo", new com.quatato.interfaces.InteractionCallback() {
            @Override
            public void onReceive(String operationName, BaseResponse response) {
                // Records the operation name with the reply's tid, for comparison with the tid the
                // SDK kept.
                received.set(operationName + " " + response.getTid());
            }
        });
        one.sendInteraction("/promo");
        assertNotNull(await("android://exampleapp/promo"));
        settle(300);
        // The callback is registered under the interaction path and gets that path back as its
        // operation name.
        assertEquals("/promo " + one.getTid(), received.get());
    }

    @Test
    public void namedViewsAreSentAsTheirInteractionsAndExcludedPartsAreNot() throws Exception {
        init();
        Robolectric.buildActivity(NamedViewsActivity.class).setup();
        // The named views are sent without any tap, once the looper has run the work posted during
        // setup.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertNotNull(await("android://exampleapp/shop/basket"));
        settle(300);
        for (String r : received()) {
            // The body doubles as the failure message, so a leaked hidden-view request is shown.
            assertFalse(r, r.contains("shop/hidden"));
        }
    }

    @Test
    public void disabledDetectionSendsNoScreenUntilItIsEnabledAgain() throws Exception {
        init();
        // Disabled after init but before the activity starts, so its first resume is not reported.
        one.disableAutomaticInteractionDetection(true);
        ActivityController<ShopActivity> shop = Robolectric.buildActivity(ShopActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        settle(500);
        for (String r : received()) {
            assertFalse(r.contains("android://exampleapp/ShopActivity"));
        }
        one.disableAutomaticInteractionDetection(false);
        // Pausing and resuming gives a new resume, which is reported now that detection is back
        // on.
        shop.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        assertNotNull(await("android://exampleapp/ShopActivity"));
    }

    @Test
    public void capturePointsTrackingPointsResponseCodesAndAProfileClearAreSent() throws Exception {
        init();
        one.sendCapturePoint("/checkout", "email", "ana@example.com");
        one.sendTrackingPoint("/checkout", "tp-pay");
        // An empty response code must not be sent; only R-9 may be.
        one.sendResponseCode("", "/checkout");
        one.sendResponseCode("R-9", "/checkout");
        one.clearUserProfile();
        // await scans every received body, so these checks hold in whatever order the requests
        // arrive.
        assertTrue(await("\"captures\"").contains("{\"email\":\"ana@example.com\"}"));
        assertTrue(await("\"trackers\"").contains("[\"tp-pay\"]"));
        assertTrue(await("\"responseCode\":\"R-9\"").contains("android://exampleapp/checkout"));
        // A profile clear goes under the bare base uri.
        assertTrue(await("\"clearProfile\":true").contains("\"uri\":\"android://exampleapp/\""));
        for (String r : received()) {
            assertFalse(r.contains("\"responseCode\":\"\""));
        }
    }

    @Test
    public void theLocationGoesWithLaterRequestsAndTheLogLevelChoosesWhatIsLogged() throws Exception {
        init();
        android.location.Location location = new android.location.Location("gps");
        location.setLatitude(-33.87);
        location.setLongitude(151.21);
        location.setTime(1765000000000L);
        one.updateLocation(location);
        one.sendInteraction("/stores");
        String stores = await("android://exampleapp/stores");
        // The stored coordinates are serialized into the next request.
        assertTrue(stores, stores.contains("\"locLatitude\":-33.87,\"locLongitude\":151.21"));

        one.setLogLevel(OneLogLevel.WEB_SERVICE);
        // log returns whether a message at that level is logged: the WEB_SERVICE level passes and
        // the framework level does not.
        assertTrue(com.quatato.utils.QuatatoLogger.log(com.quatato.utils.QuatatoLogger.WEB_SERVICE_LEVEL, "sent"));
        assertFalse(com.quatato.utils.QuatatoLogger.log(com.quatato.utils.QuatatoLogger.FRAMEWORK_LEVEL, "detected"));
    }

    @Test
    public void aPushTokenIsSentWithTheDeviceAndATappedPushSendsItsCodeAndOpensItsTarget() throws Exception {
        init();
        one.sendPushToken("push-token-1");
        assertNotNull(await("\"pushToken\":\"push-token-1\""));
        // The token is kept on the instance as well as sent.
        assertEquals("push-token-1", one.getPushToken());

        one.enablePushNotifications(true);
        // The push is delivered straight to the SDK's receiver, with its fields as extras.
        app.sendBroadcast(new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, com.quatato.messaging.OneCloudMessagingReceiver.class)
                .putExtra("one-message", "Roaming pack: 50% off").putExtra("one-positiveCode", "P-1")
                .putExtra("one-neutralCode", "N-1").putExtra("one-targetUrl", "https://offers.example/roaming"));
        settle(300);
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow manager lists the posted notifications; this takes the first one.
        android.app.Notification push = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Roaming pack: 50% off", push.extras.getString(android.app.Notification.EXTRA_TEXT));

        // Sending the content intent performs the tap's action, which must send the positive code
        // and open the target url.
        push.contentIntent.send();
        settle(300);
        assertNotNull(await("\"responseCode\":\"P-1\""));
        assertEquals("https://offers.example/roaming", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void tappingAnOlderPushSendsThatPushsCodeAndOpensItsTarget() throws Exception {
        init();
        one.enablePushNotifications(true);
        // Two pushes with numbered fields, so each notification must keep its own codes and
        // target.
        for (String n : new String[]{"1", "2"}) {
            app.sendBroadcast(new Intent("com.google.firebase.MESSAGING_EVENT").setClass(app, com.quatato.messaging.OneCloudMessagingReceiver.class)
                    .putExtra("one-message", "Offer " + n).putExtra("one-positiveCode", "P-" + n).putExtra("one-neutralCode", "N-" + n)
                    .putExtra("one-targetUrl", "https://offers.example/" + n));
            settle(300);
        }
        android.app.NotificationManager manager = (android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (android.app.Notification push : shadowOf(manager).getAllNotifications()) {
            // The older push is found by its text, not by its place in the list.
            if ("Offer 1".equals(push.extras.getString(android.app.Notification.EXTRA_TEXT))) {
                push.contentIntent.send();
            }
        }
        settle(300);
        assertEquals("https://offers.example/1", shadowOf(app).getNextStartedActivity().getDataString());
        assertNotNull(await("\"responseCode\":\"P-1\""));
    }

    @Test
    public void aFullScreenOptimizationOpensItsScreenWhoseChosenResponseIsSent() throws Exception {
        // A full-screen action with two responses; the test taps the second, whose code is F-no.
        String actions = "{\"actions\":[{\"type\":\"FULL_SCREEN\",\"asset\":{\"message\":\"Upgrade to 5G\","
                + "\"responses\":[{\"code\":\"F-yes\",\"sentiment\":\"POSITIVE\",\"label\":\"Upgrade\"},"
                + "{\"code\":\"F-no\",\"sentiment\":\"NEGATIVE\",\"label\":\"Not now\"}]}}]}";
        configure("android://exampleapp/ShopActivity", "optimizations", "[" + actions + "]");
        init();
        ActivityController<ShopActivity> shop = Robolectric.buildActivity(ShopActivity.class).setup();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
        Intent started = null;
        long end = System.currentTimeMillis() + 10000;
        // The full screen is started from the shop activity, so its intent is polled from that
        // activity's shadow.
        while (started == null && System.currentTimeMillis() < end) {
            settle(100);
            started = shadowOf(shop.get()).getNextStartedActivity();
        }
        // The screen is built from the captured intent, which carries the optimisation to it.
        FullScreenNotificationScreen screen = Robolectric.buildActivity(FullScreenNotificationScreen.class, started).setup().get();
        LinearLayout layout = (LinearLayout) ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // Child 0 holds the message. Child 2, clicked next, is the button whose code F-no must be
        // sent.
        assertEquals("Upgrade to 5G", ((android.widget.TextView) layout.getChildAt(0)).getText().toString());
        ((Button) layout.getChildAt(2)).performClick();
        // Choosing a response finishes the screen.
        assertTrue(screen.isFinishing());
        // The response is sent under the screen that the optimisation came from.
        assertTrue(await("\"responseCode\":\"F-no\"").contains("android://exampleapp/ShopActivity"));
    }
}
