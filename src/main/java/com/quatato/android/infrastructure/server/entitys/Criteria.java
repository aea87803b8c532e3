/*
 * Read-only holder of a filter string, paging details and sort entries; nothing here assigns them.
 */
package com.quatato.android.infrastructure.server.entitys;

public class Criteria {
    private String filter;
    private Page page;
    private Sort[] sort;

    public String getFilter() {
        return filter;
    }

    public Page getPage() {
        return page;
    }

    private Sort[] getSort() {
        return sort;
    }
}
