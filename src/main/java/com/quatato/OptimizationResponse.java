package com.quatato;

/**
 * One response a user can give to an optimization (a button of a notification).
 */
public interface OptimizationResponse {

    enum SENTIMENT {
        POSITIVE,
        NEGATIVE,
        NEUTRAL;

        /**
         * The sentiment named by the text (any case), NEUTRAL for anything else.
         */
        public static SENTIMENT getFromString(String text) {
            if (text != null) {
                for (SENTIMENT sentiment : values()) {
                    if (sentiment.name().equalsIgnoreCase(text.trim())) {
                        return sentiment;
                    }
                }
            }
            return NEUTRAL;
        }
    }

    void send();

    String getCode();

    String getImageUrl();

    String getLabel();

    String getSentimentText();

    SENTIMENT getSentiment();

    String getTarget();

    String getTargetUrl();
}
