package com.quatato;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OneAdminModeTest {

    @Rule
    public final RuntimeServerRule server = new RuntimeServerRule();

    @Test
    public void adminSignInGetsATokenAndTheWorkspaceOfTheSiteKey() throws Exception {
        server.replies.put("/one/oauth2/token", "{\"access_token\":\"A-1\",\"token_type\":\"Bearer\",\"expires_in\":3600}");
        server.replies.put("/one/oauth2/api/2.0/workspaces",
                "{\"success\":true,\"status\":200,\"data\":[{\"id\":\"ws-other\",\"siteKey\":\"other\"},{\"id\":\"ws-1\",\"siteKey\":\"site-1\"}]}");
        Application app = RuntimeEnvironment.getApplication();
        One one = One.getInstance(app);
        one.init("site-1", "android://exampleapp", "key", "secret", "user", OneModes.ADMIN_MODE, server.baseUrl());
        assertTrue(one.isInitialized());

        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LinearLayout form = (LinearLayout) ((ViewGroup) controller.get().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("admin");
        ((EditText) form.getChildAt(1)).setText("pass");
        ((Button) form.getChildAt(4)).performClick();

        long end = System.currentTimeMillis() + 10000;
        while (!controller.get().isFinishing() && System.currentTimeMillis() < end) {
            server.settle(100);
        }
        assertTrue(controller.get().isFinishing());
        assertEquals("ws-1", NetworkController.getInstance().getWorkspaceId());
        RuntimeServerRule.Received first = null;
        RuntimeServerRule.Received workspaces = null;
        for (RuntimeServerRule.Received r : server.received) {
            if (r.uri.startsWith("/one/oauth2/token")) first = r;
            if (r.uri.startsWith("/one/oauth2/api/2.0/workspaces")) workspaces = r;
        }
        assertNotNull(first);
        assertEquals("Basic " + android.util.Base64.encodeToString("admin:pass".getBytes("UTF-8"), android.util.Base64.NO_WRAP),
                first.authorization);
        assertNotNull(workspaces);
        assertEquals("Bearer A-1", workspaces.authorization);
    }

    @Test
    public void inAdminModeInteractionsAreNotSentOutsidePreview() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        One one = One.getInstance(app);
        one.init("site-1", "android://exampleapp", "key", "secret", "user", OneModes.ADMIN_MODE, server.baseUrl());
        one.sendInteraction("/designTime");
        server.settle(500);
        for (RuntimeServerRule.Received r : server.received) {
            assertFalse(r.body.contains("designTime"));
        }
    }

    @Test
    public void theChipComesOnResumedAppScreensAndOpensTheAdminSignIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        One one = One.getInstance(app);
        one.init("site-1", "android://exampleapp", "key", "secret", "user", OneModes.ADMIN_MODE, server.baseUrl());
        ActivityController<OneRuntimeTest.ShopActivity> controller = Robolectric.buildActivity(OneRuntimeTest.ShopActivity.class).setup();
        server.settle(200);
        assertNotNull(one.getOnePokerChip());
        assertNotNull(one.getOnePokerChip().getHandler());

        one.getOnePokerChip().openLoginScreen();
        android.content.Intent started = org.robolectric.Shadows.shadowOf(controller.get()).getNextStartedActivity();
        assertNotNull(started);
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
    }
}
