/*
 * Collects shared string and number constants for HTTP headers, grant and content types, opt-out
 * handling, the mobile channel, URL schemes and a proposition header, plus a null-check helper.
 * Each group lives in a nested class with a private constructor, so none can be instantiated.
 * ComposedHeaders builds its values by concatenating members of Headers, GrantTypes and
 * ContentTypes, so changing those changes it too.
 */
package com.quatato.android.domain;

public final class Constants {
  private Constants() {}

  public static final class Headers {
    public static final String AUTHORIZATION = "Authorization";
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String GRANT_TYPE = "grant_type";

    private Headers() {}
  }

  public static final class GrantTypes {
    public static final String CLIENT_CREDENTIALS = "client_credentials";

    private GrantTypes() {}
  }

  public static final class ContentTypes {
    public static final String TEXT_PLAIN = "text/plain";
    public static final String FORM_URL_ENCODED = "application/x-www-form-urlencoded";

    private ContentTypes() {}
  }

  public static final class ComposedHeaders {
    /**
     * Joins header name and value with a colon and no spaces, giving
     * "grant_type:client_credentials".
     */
    public static final String GRANT_TYPE_CLIENT_CREDENTIALS =
        Headers.GRANT_TYPE + ":" + GrantTypes.CLIENT_CREDENTIALS;
    public static final String CONTENT_TYPE_FORM_URL_ENCODED =
        Headers.CONTENT_TYPE + ":" + ContentTypes.FORM_URL_ENCODED;

    private ComposedHeaders() {}
  }

  public static final class ErrorMessages {
    public static final String NULL_CLIENT_CREDENTIALS = "Client Credentials are null!";

    private ErrorMessages() {}
  }

  public static final class Args {
    private Args() {}

    /**
     * Returns the argument unchanged so the check can wrap an expression inline, throwing
     * IllegalArgumentException only when it is null.
     */
    public static <T> T notNull(T arg) {
      if (arg == null) {
        throw new IllegalArgumentException("Null argument provided");
      }

      return arg;
    }
  }

  public static final class OptOut {
    public static final String KEY = "KEY_OPT_OUT";
    public static final Integer OPT_OUT_NETWORK_CODE = 1000;
    private static final String OPT_OUT_MESSAGE =
        "%s#%s ignored. Customer has opted out of tracking.";

    private OptOut() {}

    /**
     * Category fills the first placeholder and action the second, so ("Cart", "Add") yields
     * "Cart#Add ignored. Customer has opted out of tracking.".
     */
    public static String getOptOutMessage(String category, String action) {
      return String.format(OPT_OUT_MESSAGE, category, action);
    }
  }

  public static final class Touchpoints {
        public static final String CHANNEL_MOBILE = "MOBILE";

    private Touchpoints() {}
  }

  public static final class NetworkSchemes {

    public static final String HTTP = "http";
    public static final String HTTPS = "https";

    private NetworkSchemes() {

    }
  }

  public static final class Propositions {
    public static final String PROPOSITION_HEADER = "PropositionHeader";

    private Propositions() {
    }
  }
}
