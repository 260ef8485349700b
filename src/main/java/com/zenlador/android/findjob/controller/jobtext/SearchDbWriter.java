/*
 * Passes a keyword, its display text and a time string through to the keyword history in
 * LocalHistoryStore.
 */
package com.zenlador.android.findjob.controller.jobtext;

import com.zenlador.android.findjob.module.database.LocalHistoryStore;

public class SearchDbWriter {

    public static void save(final String key,final String display,
                            final String time) {
        LocalHistoryStore.addKeywordHistory(key, display, time);
    }
}
