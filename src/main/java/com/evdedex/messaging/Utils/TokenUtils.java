/*
 * Reads claims from the payload of a JWT: whether the token expires within a configured buffer,
 * and two subject identifiers. Each method splits the token on dots and Base64-URL-decodes the
 * second part as UTF-8 JSON. Each falls back to a neutral result (false or an empty string) when
 * the token is empty, has fewer than three parts or fails to decode or parse.
 */
package com.evdedex.messaging.Utils;

import android.text.TextUtils;
import android.util.Base64;

import com.evdedex.infra.configuration.Configuration;
import com.evdedex.infra.log.LPMobileLog;
import com.evdedex.infra.messaging.R;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.Date;

import org.json.JSONObject;

public class TokenUtils {
    public static final String TAG = TokenUtils.class.getSimpleName();
    /**
     * -1 marks the buffer as not yet loaded; isJwtExpired fills it from configuration on its first
     * call, and isGoingToExpire relies on that having happened.
     */
    private static int jwtExpirationBuffer = -1;

    public static boolean isJwtExpired(String jwt) {
        // Loaded before the empty check, so even a call with an empty token initializes the
        // buffer.
        if(jwtExpirationBuffer == -1) {
            jwtExpirationBuffer = Configuration.getInteger(R.integer.lp_messaging_buffer_expiration_seconds);
        }
        // An empty or null token counts as not expired.
        if(TextUtils.isEmpty(jwt)) {
            return false;
        }
        LPMobileLog.d(TAG, "LOGIN_FLOW", "jwt exists, checking if expired..");
        String[] split = jwt.split("\\.");
        if (split.length < 3) {
            return false;
        }
        try {
            byte[] data = Base64.decode(split[1], Base64.URL_SAFE);
            String text = new String(data, "UTF-8");
            JSONObject jwtObj = JSONObjectInstrumentation.init(text);
            // getLong throws if either exp or iat is absent, which lands in the catch and returns
            // false; iat is otherwise only logged.
            Long exp = jwtObj.getLong("exp");
            Long iat = jwtObj.getLong("iat");
            // exp is in seconds; converting to milliseconds matches System.currentTimeMillis in
            // isGoingToExpire.
            exp *= 1000;
            LPMobileLog.d(TAG, "LOGIN_FLOW", "expiration = " + new Date(exp).toString());
            LPMobileLog.d(TAG,"LOGIN_FLOW", "iat = " + new Date(iat * 1000).toString());

            if (isGoingToExpire(exp)) {
                LPMobileLog.d(TAG, "LOGIN_FLOW", "JWT is expired or about to.. ");
                return true;
            }
            LPMobileLog.d(TAG, "LOGIN_FLOW", "JWT is still valid ");
        } catch (Exception e) {
            LPMobileLog.e(TAG, e);
        }
        return false;
    }

    /**
     * Example: buffer 60 s and exp 1,000,000 s, which becomes 1,000,000,000 ms; at now =
     * 999,950,000 ms the sum 1,000,010,000 exceeds it, so the token counts as expiring 50 s before
     * its real expiry.
     */
    private static boolean isGoingToExpire(long expiration) {
        // Treat the token as expired if it expires within the configured buffer (in seconds)
        return System.currentTimeMillis() + jwtExpirationBuffer * 1000 > expiration;
    }

    public static String getOriginalConsumerIdFromJWT(String jwt) {
        if(TextUtils.isEmpty(jwt)) {
            return "";
        }
        LPMobileLog.d(TAG, "LOGIN_FLOW","Getting original consumerId from jwt");
        String[] split = jwt.split("\\.");
        if (split.length < 3) {
            return "";
        }
        try {
            byte[] data = Base64.decode(split[1], Base64.URL_SAFE);
            String text = new String(data, "UTF-8");
            JSONObject jwtObj = JSONObjectInstrumentation.init(text);
            // The subject here comes from the nested lp.ext object; optJSONObject yields null when
            // it is absent, giving an empty result, and optString returns an empty string when sub
            // is missing.
            JSONObject lpExt = jwtObj.optJSONObject("lp.ext");
            if(lpExt != null) {
                return lpExt.optString("sub");
            }
        } catch (Exception e) {
            LPMobileLog.e(TAG, e);
        }
        return "";
    }

    public static String getConsumerUserId(String jwt) {
        if(TextUtils.isEmpty(jwt)) {
            return "";
        }
        LPMobileLog.d(TAG, "LOGIN_FLOW", "Getting original consumerId from jwt");
        String[] split = jwt.split("\\.");
        if (split.length < 3) {
            return "";
        }
        try {
            byte[] data = Base64.decode(split[1], Base64.URL_SAFE);
            String text = new String(data, "UTF-8");
            JSONObject jwtObj = JSONObjectInstrumentation.init(text);
            // Unlike getOriginalConsumerIdFromJWT, this reads the top-level sub claim; optString
            // gives an empty string when it is absent.
            return jwtObj.optString("sub");
        } catch (Exception e) {
            LPMobileLog.e(TAG, e);
        }
        return "";
    }
}
