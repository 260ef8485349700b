/*
 * Turns the language picked in an action sheet into applyLang and defaultFlag on the fragment. It
 * calls setDefaultResume only when language covers that choice. languages must hold at least three
 * entries, which are compared in index order.
 */
package com.zenlador.android.findjob.view.activity.home;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.util.ToastUtil;
import com.zenlador.android.findjob.view.widgets.ActionSheetDialog;

class ResumeLanguageSelectListener implements ActionSheetDialog.OnItemClickListener {

    final ResumeCenterFragment fragment;
    final String[] languages;
    final String language;

    ResumeLanguageSelectListener(ResumeCenterFragment fragment, String[] languages, String language) {
        this.fragment = fragment;
        this.languages = languages;
        this.language = language;
    }

    @Override
    public void onItemClick(int position, String result) {
        // Item 0 needs FILTER_16 or FILTER_18, item 1 needs FILTER_17 or FILTER_18, and item 2
        // needs FILTER_18, so FILTER_18 passes all three. For example, language FILTER_17 with
        // item 0 gives a toast and no call.
        if (languages[0].equals(result)) {
            if (SearchParams.FILTER_16.equals(language)
                    || SearchParams.FILTER_18.equals(language)) {
                fragment.defaultFlag = SearchParams.FILTER_34;
                fragment.applyLang = SearchParams.FILTER_16;
            } else {
                // On rejection the fields are still overwritten before returning, so they hold
                // FILTER_33 and FILTER_20 even though setDefaultResume is skipped.
                fragment.defaultFlag = SearchParams.FILTER_33;
                fragment.applyLang = SearchParams.FILTER_20;
                ToastUtil.showResource(R.string.resume_ch_not_set_default);
                return;
            }

        } else if (languages[1].equals(result)) {
            if (SearchParams.FILTER_17.equals(language)
                    || SearchParams.FILTER_18.equals(language)) {
                fragment.defaultFlag = SearchParams.FILTER_34;
                fragment.applyLang = SearchParams.FILTER_17;
            } else {
                fragment.defaultFlag = SearchParams.FILTER_33;
                fragment.applyLang = SearchParams.FILTER_20;
                ToastUtil.showResource(R.string.resume_en_not_set_default);
                return;
            }

        } else if (languages[2].equals(result)) {
            if (SearchParams.FILTER_18.equals(language)) {
                fragment.defaultFlag = SearchParams.FILTER_34;
                fragment.applyLang = SearchParams.FILTER_18;
            } else {
                fragment.defaultFlag = SearchParams.FILTER_33;
                fragment.applyLang = SearchParams.FILTER_20;
                ToastUtil.showResource(R.string.resume_ench_not_set_default);
                return;
            }
        } else {
            // A result that matches none of the three items also gets FILTER_33 and FILTER_20.
            // Unlike the rejections, it still calls setDefaultResume with them.
            fragment.defaultFlag = SearchParams.FILTER_33;
            fragment.applyLang = SearchParams.FILTER_20;
        }
        fragment.setDefaultResume(fragment.applyLang, fragment.defaultFlag);
    }
}
