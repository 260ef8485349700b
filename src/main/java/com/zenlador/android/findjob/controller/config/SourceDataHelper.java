package com.zenlador.android.findjob.controller.config;

/**
 * The regular-data lookups under the name the resume preview uses: every member is RegularLookup's.
 */
public class SourceDataHelper extends RegularLookup {
}
