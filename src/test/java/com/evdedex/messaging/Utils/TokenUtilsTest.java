/*
 * Checks TokenUtils against tokens built by jwt(), which wraps a JSON payload in unpadded URL-safe
 * Base64 between a fixed header segment and a dummy signature. The tests cover the expiry buffer,
 * a payload whose encoding holds URL-safe characters, non-token input, and reading consumer ids
 * from sub and from lp.ext.
 */
package com.evdedex.messaging.Utils;

import android.app.Application;
import android.util.Base64;

import com.evdedex.infra.Infra;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenUtilsTest {

    @Before
    public void setUp() {
        Infra.instance.init(RuntimeEnvironment.getApplication());
    }

    private static String jwt(String payload) {
        // URL_SAFE and NO_PADDING mean the payload segment can contain '-' or '_' and has no '='
        // at the end, so the parser under test must accept that form.
        return "e30." + Base64.encodeToString(payload.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING) + ".sig";
    }

    @Test
    public void tokenExpiringWithinTheBufferCountsAsExpired() {
        long now = System.currentTimeMillis() / 1000;
        // A token whose exp is only 10 seconds away already counts as expired, but one an hour
        // away does not, so the buffer lies between those two values. A string with no dots is
        // reported as not expired rather than throwing.
        assertTrue(TokenUtils.isJwtExpired(jwt("{\"exp\":" + (now + 10) + ",\"iat\":" + now + "}")));
        assertFalse(TokenUtils.isJwtExpired(jwt("{\"exp\":" + (now + 3600) + ",\"iat\":" + now + "}")));
        assertFalse(TokenUtils.isJwtExpired("not-a-jwt"));
    }

    @Test
    public void anExpiredTokenWithUrlSafeCharactersCountsAsExpired() {
        long now = System.currentTimeMillis() / 1000;
        // Three '?' in a row always encode to a '_' in URL-safe Base64.
        String token = jwt("{\"exp\":" + (now - 60) + ",\"iat\":" + (now - 3600) + ",\"n\":\"???\"}");
        assertTrue(token.contains("_"));
        assertTrue(TokenUtils.isJwtExpired(token));
    }

    @Test
    public void consumerIdsComeFromSubAndFromLpExt() {
        String token = jwt("{\"sub\":\"top\",\"lp.ext\":{\"sub\":\"original\"}}");
        assertEquals("top", TokenUtils.getConsumerUserId(token));
        assertEquals("original", TokenUtils.getOriginalConsumerIdFromJWT(token));
        // Without lp.ext, the original consumer id comes back as an empty string, not null.
        assertEquals("", TokenUtils.getOriginalConsumerIdFromJWT(jwt("{\"sub\":\"top\"}")));
    }
}
