/*
 * Paging details: page number, page size, total pages and total results. They are exposed only
 * through getters, and pageSize is a long while the other three are ints.
 */
package com.quatato.android.infrastructure.server.entitys;

public class Page {
    private int pageNumber;
    private long pageSize;
    private int totalPages;
    private int totalResults;

    public int getPageNumber() {
        return pageNumber;
    }

    public long getPageSize() {
        return pageSize;
    }

    public int getTotalResults() {
        return totalResults;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
