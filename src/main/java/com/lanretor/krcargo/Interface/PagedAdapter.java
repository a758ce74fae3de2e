package com.lanretor.krcargo.Interface;

/**
 * What a paged list asks of its adapter besides adding a page's rows.
 */
public interface PagedAdapter {
    boolean isEmpty();
    /**
     * Pair each addLoadingFooter with one removeLoadingFooter.
     */
    void addLoadingFooter();
    void removeLoadingFooter();
}
