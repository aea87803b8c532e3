package com.quatato.popover.segmented;

/**
 * The tabs of the admin popover: the element, its interaction region, or its group (list items).
 */
public enum PopoverTabs {
    ELEMENT_TAB,
    REGION_TAB,
    GROUP_TAB
}
