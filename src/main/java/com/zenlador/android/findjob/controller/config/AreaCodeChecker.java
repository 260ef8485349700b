/*
 * Loads area codes from a string-array resource and reports whether an input equals one of them.
 * getInstance creates the object on first use, and the constructor reads the resource through the
 * application instance.
 */
package com.zenlador.android.findjob.controller.config;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.module.application.MApplication;

public class AreaCodeChecker {

    private static AreaCodeChecker instance;
    private static String[] areaCodes;

    public static AreaCodeChecker getInstance() {
        if (instance == null) {
            instance = new AreaCodeChecker();
        }
        return instance;
    }

    public AreaCodeChecker() {
        areaCodes = MApplication.getInstance().getResources().getStringArray(R.array.area_code);
    }

    public boolean containsAreaCode(String input) {
        boolean result = false;
        for (String areaCode : areaCodes) {
            // Exact, case-sensitive match; a null input matches nothing.
            if (areaCode.equals(input)) {
                result = true;
                break;
            }
        }
        return result;
    }
}
