// Stand-in for the Baidu map SDK's com.baidu.mapapi.search.core.SearchResult: the base of every
// search answer, with its error code.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public ERRORNO error;

    protected SearchResult(ERRORNO error) {
        this.error = error;
    }

    /**
     * Only three of the SDK's many error codes are defined here.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_ROURE_ADDR
    }
}
