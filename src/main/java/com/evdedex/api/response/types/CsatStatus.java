/*
 * Three outcomes of a CSAT survey: filled, skipped or not shown.
 */
package com.evdedex.api.response.types;

public enum CsatStatus {
    FILLED,
    SKIPPED,
    NOT_SHOWN
}
