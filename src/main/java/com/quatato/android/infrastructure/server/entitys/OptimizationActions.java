/*
 * Models the decoded JSON of one optimization as a tree: the top object holds actions, each action
 * a type and an asset, and each asset its message, image, text and background look, presentation
 * time and responses. Every class has only getters, so values come from deserialization. Any
 * element missing in the JSON is null, including the arrays, so callers must check before
 * iterating.
 */
package com.quatato.android.infrastructure.server.entitys;

/**
 * The optimizations of an interaction reply, decoded from its Base64 JSON: each action shows an
 * asset (a notification of a type, with its message, look and responses).
 */
public class OptimizationActions {
    /**
     * Null when the JSON has no actions key.
     */
    private Action[] actions;

    public Action[] getActions() {
        return actions;
    }

    public static class Action {
        private String type;
        private Asset asset;

        public String getType() {
            return type;
        }

        public Asset getAsset() {
            return asset;
        }

        public static class Asset {
            private String message;
            private String imageUrl;
            private String textColor;
            /**
             * Boxed, like presentationTime, so a reply without a text size is null and can be told
             * apart from an explicit 0.
             */
            private Float textSize;
            private String backgroundColor;
            private Long presentationTime;
            private Response[] responses;

            public String getMessage() {
                return message;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getTextColor() {
                return textColor;
            }

            public Float getTextSize() {
                return textSize;
            }

            public String getBackgroundColor() {
                return backgroundColor;
            }

            public Long getPresentationTime() {
                return presentationTime;
            }

            /**
             * Null when the asset offers no responses; unlike Proposition.getChildren, no empty
             * array is substituted.
             */
            public Response[] getResponses() {
                return responses;
            }

            public static class Response {
                private String code;
                private String imageUrl;
                private String label;
                private String sentiment;
                private String target;
                private String targetUrl;

                public String getCode() {
                    return code;
                }

                public String getImageUrl() {
                    return imageUrl;
                }

                public String getLabel() {
                    return label;
                }

                public String getSentiment() {
                    return sentiment;
                }

                public String getTarget() {
                    return target;
                }

                public String getTargetUrl() {
                    return targetUrl;
                }
            }
        }
    }
}
