/*
 * Shows single-choice and multi-choice dialogs over a list of RegularDto options chosen by picker
 * type. Both entry points first call loadOptions, which fills the static options and itemNames so
 * that dialog position i is options.get(i). The listeners in this package read options,
 * selectedStates and dialog by that index after a click. Because this state is static, each new
 * dialog replaces the state that an earlier, still-open dialog reads.
 */
package com.zenlador.android.findjob.controller.config;

import android.app.Dialog;
import android.content.Context;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.SlideDialog.CustomDialogBuilder;

import java.util.ArrayList;
import java.util.List;

public class RegularPickerDialog {

    public static final int TYPE_PICK_7 = 7;// 学历
    public static final int TYPE_PICK_8 = 8;// 求职类型
    public static final int TYPE_PICK_9 = 9;// 求职状态
    public static final int TYPE_PICK_13 = 13;// 薪资要求
    public static final int TYPE_PICK_14 = 14;// 年级
    public static final int TYPE_PICK_15 = 15;// 语言技能
    public static final int TYPE_PICK_16 = 16;// 语言熟练程度
    public static final int TYPE_PICK_19 = 19;

    /**
     * One flag per entry of options; created in showMultiChoice and updated by
     * MultiChoiceListener.
     */
    static boolean[] selectedStates;
    private static String[] itemNames;
    static List<RegularDto> options = new ArrayList<RegularDto>();
    /**
     * The dialog most recently shown; SingleItemClickListener dismisses it after a pick.
     */
    static Dialog dialog;

    /**
     * 单选
     */
    public static void showSingleChoice(final Context context, final int pickerType, final SingleSelectCallback mSelectCallback, String code) {
        loadOptions(pickerType, code);
        dialog =
                new CustomDialogBuilder(context)
                        .setItems(itemNames, new SingleItemClickListener(mSelectCallback))
                        .create();
        dialog.show();
    }

    /**
     * 多选
     */
    public static void showMultiChoice(final Context context, List<RegularDto> data, final int pickerType, final MultiSelectCallback selectCallback, String code) {
        loadOptions(pickerType, code);
        // An option starts ticked when any entry of data has the same dataValue. The OR keeps a
        // match once found: with data values "1" and "3", the option valued "3" ends true.
        selectedStates = new boolean[options.size()];
        for (int i = 0, len = options.size(); i < len; i++) {
            boolean isSelected = false;
            for (RegularDto dta : data) {
                isSelected = dta.getDataValue().equals(options.get(i).getDataValue()) || isSelected;
            }
            selectedStates[i] = isSelected;
        }
        dialog =
                new CustomDialogBuilder(context)
                        .setMultiChoiceItems(itemNames, selectedStates, new MultiChoiceListener())
                        .setPositiveButton(R.string.ok, new MultiConfirmClickListener(selectCallback))
                        .setNegativeButton(R.string.cancel, null)
                        .create();
        dialog.show();
    }

    public interface SingleSelectCallback {
        void onItemSelected(RegularDto selectedItem);
    }

    public interface MultiSelectCallback {
        void onItemsSelected(List<RegularDto> selectedItems);
    }

    private static void loadOptions(final int pickerType, String code) {
        // An unknown pickerType leaves options empty after this clear, so the dialog has no items.
        options.clear();
        switch (pickerType) {
            case TYPE_PICK_7:
                options = RegularDataLoader.getDegreeList();
                break;
            case TYPE_PICK_8:
                options = RegularDataLoader.getJobTypeList();
                break;
            case TYPE_PICK_9:
                options = RegularDataLoader.getCareerStatusList();
                break;
            case TYPE_PICK_13:
                options = RegularDataLoader.getSalaryTypeList();
                break;
            case TYPE_PICK_14:
                options = RegularDataLoader.getClassRankList();
                break;
            case TYPE_PICK_15:
                options = RegularDataLoader.getLanguageList();
                break;
            case TYPE_PICK_16:
                options = RegularDataLoader.getLanguageLevelList();
                break;
            case TYPE_PICK_19:
                options = RegularDataLoader.getOnboardTimeList();
                break;
            default:
                break;
        }
        // itemNames is rebuilt in the same order as options, which the index-based listeners rely
        // on.
        itemNames = new String[options.size()];
        for (int i = 0, len = options.size(); i < len; i++) {
            itemNames[i] = options.get(i).getDataNameByLanguage(code);
        }
    }
}
