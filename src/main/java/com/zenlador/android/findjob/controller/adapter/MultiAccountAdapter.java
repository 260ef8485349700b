/*
 * Renders one row per account with its email, last update time and a status line, plus a check
 * icon on the selected position. Rows are recycled through a holder kept in each view's tag.
 * setSelectedPosition stores the index and redraws, and getView compares each position with it.
 * The row background depends on the list size, so the rows together look like one rounded block.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.MobileVerifyResultDto;
import com.zenlador.android.findjob.util.DateUtil;

import java.util.List;

/**
 * 多账号列表数据 adapter
 */
public class MultiAccountAdapter extends BaseAdapter {
    private List<MobileVerifyResultDto> accounts;
    private LayoutInflater inflater;
    private Context context;

    /**
     * -1 matches no row, so no check is shown until a position is set.
     */
    private int selectedPosition = -1;

    public MultiAccountAdapter(List<MobileVerifyResultDto> accounts, Context context) {
        this.accounts = accounts;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * An index outside the list leaves every row unchecked; the redraw clears the old check and
     * shows the new one.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AccountHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v_multi_account_list_item, null);

            holder = new AccountHolder();
            holder.check = (ImageView) convertView.findViewById(R.id.check);
            holder.account = (TextView) convertView.findViewById(R.id.account);
            holder.updateTime = (TextView) convertView.findViewById(R.id.update_time);
            holder.status = (TextView) convertView.findViewById(R.id.status);
            convertView.setTag(holder);
        } else {
            holder = (AccountHolder) convertView.getTag();
        }

        MobileVerifyResultDto result = accounts.get(position);
        // 设置电子邮件
        holder.account.setText(result.getEmail());

        // 设置最近更新时间
        try {
            // Any exception from reading or formatting the time is swallowed, so the row still
            // gets its other fields.
            holder.updateTime.setText(context.getString(R.string.update_time) + DateUtil.formatShortDate(result.getUpdateTime()));
        } catch (Exception ignore) {

        }

        // 设置完整度和开放程度
        String complete = "";
        String isComplete = "";
        // A null or empty code gives empty text; only SearchParams.FILTER_13 reads as completed,
        // and any other code reads as not completed.
        if (TextUtils.isEmpty(result.getCompleteStatus())) {
            isComplete = "";
        } else if (result.getCompleteStatus().equals(SearchParams.FILTER_13)) {
            isComplete = context.getString(R.string.completed);
        } else {
            isComplete = context.getString(R.string.not_completed);
        }

        String openStatus = "";
        // A missing privacy code reads the same as FILTER_30; FILTER_31 is open, and any other
        // value is open to hunters.
        if (TextUtils.isEmpty(result.getPrivateSet())) {
            openStatus = context.getString(R.string.secret);
        } else if (result.getPrivateSet().equals(SearchParams.FILTER_30)) {
            openStatus = context.getString(R.string.secret);
        } else if (result.getPrivateSet().equals(SearchParams.FILTER_31)) {
            openStatus = context.getString(R.string.open);
        } else {
            openStatus = context.getString(R.string.open_to_hunter);
        }
        // E.g. completed and open give "completed  open" with two spaces; with no completion code
        // the text begins with those two spaces.
        complete = isComplete + "  " + openStatus;
        holder.status.setText(context.getString(R.string.status) + complete);

        // Each branch sets an icon, so a recycled row never keeps another row's check.
        if (position == selectedPosition) {
            holder.check.setBackgroundResource(R.drawable.check);
        } else {
            holder.check.setBackgroundResource(R.drawable.un_check);
        }
        setItemBackground(convertView, position);

        return convertView;
    }

    /**
     * A single row is fully rounded. Otherwise the first row uses the top shape, the last the
     * bottom and any between the middle; with two rows only the first two branches apply.
     */
    private void setItemBackground(View view, int position) {
        if (accounts.size() == 1) {
            view.setBackgroundResource(R.drawable.layout_round_selector);
        } else if (accounts.size() == 2) {
            if (position == 0) {
                view.setBackgroundResource(R.drawable.layout_top_selector);
            } else if (position == accounts.size() - 1) {
                view.setBackgroundResource(R.drawable.layout_bottom_selector);
            }
        } else {
            if (position == 0) {
                view.setBackgroundResource(R.drawable.layout_top_selector);
            } else if (position == accounts.size() - 1) {
                view.setBackgroundResource(R.drawable.layout_bottom_selector);
            } else {
                view.setBackgroundResource(R.drawable.layout_middle_selector);
            }
        }
    }

    private static class AccountHolder {
        ImageView check;
        TextView account;
        TextView updateTime;
        TextView status;
    }
}
