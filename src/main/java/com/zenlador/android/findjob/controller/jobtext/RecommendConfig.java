/*
 * Groups static helpers for recommendation input. It holds a watcher that caps an EditText at
 * maxInputLength characters and shows or hides a clear control. It also holds a cached flag that
 * says whether the recommendation list needs reloading, two holders that each keep one dialog, and
 * a lookup that finds an area by name inside free text.
 */
package com.zenlador.android.findjob.controller.jobtext;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.util.CacheKeys;
import com.zenlador.android.findjob.util.RegularDataLoader;
import com.zenlador.android.findjob.view.widgets.SlideDialog;

import java.util.List;

public class RecommendConfig {

    /**
     * Mutable and static. Every watcher reads it on each change, so changing it affects all of
     * them at once.
     */
    public static int maxInputLength = 10;
    public static final int FLAG_HIDDEN_CLEAR = 0;
    public static final int FLAG_SHOWN_CLEAR = 1;

    public static class MaxLengthWatcher implements TextWatcher {

        private EditText mEditText;
        private View clearLayout;

        public MaxLengthWatcher(EditText editText, View v){

            mEditText = editText;
            clearLayout = v;
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the EditText's current text rather than the callback argument.
            Editable editable = mEditText.getText();
            int len = editable.length();

            // Any length from 1 up to the cap shows the clear control.
            if (len > 0 && len <= RecommendConfig.maxInputLength) {

                clearLayout.setVisibility(View.VISIBLE);
            } else  if (len > RecommendConfig.maxInputLength){

                // setText replaces the content, so the cursor end is saved first. It is restored
                // afterwards, clamped to the new length. With a cap of 10, pasting up to 13
                // characters with the cursor at 13 leaves 10 characters and the cursor at 10.
                int selEndIndex = Selection.getSelectionEnd(editable);
                String str = editable.toString();
                //截取新字符串
                String newStr = str.substring(0, RecommendConfig.maxInputLength);
                // This re-enters afterTextChanged with length 10. That pass takes the first branch
                // and shows the clear control.
                mEditText.setText(newStr);
                editable = mEditText.getText();

                //新字符串的长度
                int newLen = editable.length();
                if(selEndIndex > newLen)
                {
                    selEndIndex = editable.length();
                }
                //设置新光标所在的位置
                Selection.setSelection(editable, selEndIndex);
            } else if(len == 0) {
                // INVISIBLE hides the clear control but keeps its space in the layout.
                clearLayout.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {}

    }

    public static void setNeedOverload(boolean flag) {

        CacheKeys.putCached("is_recommand_list_need_overload", flag);
    }

    /**
     * A missing cache entry counts as true, so the list reloads until setNeedOverload(false) has
     * been stored.
     */
    public static boolean isNeedOverload() {

        return CacheKeys.getCached("is_recommand_list_need_overload") == null ||
                (boolean)CacheKeys.getCached("is_recommand_list_need_overload");
    }

    public static class NoticeDialog {

        /**
         * Holds only the last dialog shown. Showing again replaces the reference, so dismissNotice
         * closes only the latest dialog.
         */
        private static Dialog dialog;

        public static void showNotice (Context context, DialogInterface.OnClickListener listener) {

            dialog = new SlideDialog.CustomDialogBuilder(context).setItems(R.array.item_notice_msg, listener).create();
            dialog.show();
        }

        public static void dismissNotice() {

            if (dialog != null && dialog.isShowing()) {

                dialog.dismiss();
            }
        }
    }

    public static class ConfirmDialog {

        private static Dialog dialog;

        public static void showConfirm (Context context,
                                 DialogInterface.OnClickListener okListener,
                                 DialogInterface.OnClickListener cancelListener,
                                 int msgId) {

            // msgId is a string resource id for the message body.
            dialog = new SlideDialog.CustomDialogBuilder(context).setTitle(context.getString(R.string.notice))
                    .setMessage(context.getString(msgId))
                    .setPositiveButton(context.getString(R.string.ok), okListener)
                    .setNegativeButton(context.getString(R.string.cancel), cancelListener).create();
            dialog.show();
        }

        public static void dismissConfirm() {

            if (dialog != null && dialog.isShowing()) {

                dialog.dismiss();
            }
        }
    }

    /**
     * Returns the first area, in loader list order, whose name occurs anywhere in the text, or
     * null if none does. locationText must not be null.
     */
    public static RegularDto findRegularByName(String locationText) {

        List<RegularDto> areaList = RegularDataLoader.getAreaList();
        for (RegularDto regularDto : areaList) {
            if (locationText.contains(regularDto.getDataName())) {
                return regularDto;
            }
        }
        return null;
    }
}
