/*
 * Lists RegularDto entries and, in mode 22, lets the user tick up to MAX_SELECTION of them. The
 * constructor builds one flag per position and pre-ticks entries whose getDataValue matches an
 * entry of the checked list. toggleSelection flips a flag and keeps selectedCount in step, and
 * getCheckedItems collects the ticked entries in list order. getView shows a tick icon for ticked
 * rows in mode 22 and hides the icon in every other mode.
 */
package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.controller.resume2.ResumeFieldHelper;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectRegularAdapter extends BaseAdapter {
    /**
     * Number of true flags in checkedStates; toggleSelection compares it with MAX_SELECTION
     * instead of recounting the flags.
     */
    private int selectedCount = 0;
    private static final int MAX_SELECTION = 5;
    private List<RegularDto> items;
    private Context context;
    private LayoutInflater inflater;
    /**
     * One flag per position of items, created only when mode is 22; toggleSelection and
     * getCheckedItems read it.
     */
    private List<Boolean> checkedStates;
    private int mode;

    public MultiSelectRegularAdapter(Context context, List<RegularDto> items, List<RegularDto> checked, int mode) {
        super();
        this.items = items;
        this.mode = mode;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        int size = items.size();
        if (mode == 22) {
            checkedStates = new ArrayList<Boolean>();
            for (int i = 0; i < size; i++) {
                checkedStates.add(i, false);
            }
        }
        // Matching is by getDataValue, and the inner break stops at the first match, so a value
        // listed twice in checked still counts once toward selectedCount. This step needs the flag
        // list, which exists in mode 22.
        if (checked != null) {
            for (int i = 0; i < size; i++) {
                for (RegularDto check : checked) {
                    if (this.items.get(i).getDataValue().equals(check.getDataValue())) { //已经选中的 初始化选中状态
                        checkedStates.set(i, true);
                        selectedCount++;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 获取选中项，只在多选的情况下可以调用
     *
     * @return
     */
    public List<RegularDto> getCheckedItems() {
        List<RegularDto> checkedItems = new ArrayList<RegularDto>();
        int size = checkedStates.size();
        for (int i = 0; i < size; i++) {
            if (checkedStates.get(i)) {
                checkedItems.add(items.get(i));
            }
        }
        return checkedItems;
    }

    /**
     * 选中状态切换，选中数量已达上限时不能再选
     *
     * @return 是否切换成功
     */
    public boolean toggleSelection(int position) {
        if (checkedStates.get(position)) {
            checkedStates.set(position, false);
            selectedCount--;
        } else {
            // With MAX_SELECTION at 5 and five rows ticked, a sixth tick is refused and false is
            // returned with nothing redrawn; unticking a row always succeeds.
            if (selectedCount == MAX_SELECTION) {
                return false;
            }
            checkedStates.set(position, true);
            selectedCount++;
        }
        // Redraws so getView shows the tick icon for the new flag.
        notifyDataSetChanged();
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MultiSelectViewHolder holder;
        if (convertView == null) {
            holder = new MultiSelectViewHolder();
            convertView = inflater.inflate(R.layout.v_ext_list_child_item, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.data_name);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(holder);
        } else {
            holder = (MultiSelectViewHolder) convertView.getTag();
        }

        //设置名字
        holder.nameView.setText(items.get(position).getDataNameByLanguage(ResumeFieldHelper.getLanguageCode()));

        holder.nameView.setTextColor(context.getResources().getColor(R.color.font_black));
        //多选
        if (mode == 22){
            // Every branch sets the icon's visibility, so a recycled row never keeps the tick of
            // the position it showed before.
            if (checkedStates.get(position)) {
                holder.arrowView.setVisibility(View.VISIBLE);
                holder.arrowView.setBackgroundResource(R.drawable.icon_check_ok);
            } else {
                holder.arrowView.setVisibility(View.INVISIBLE);
            }
        }else {
            holder.arrowView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    private static class MultiSelectViewHolder {
        TextView nameView;
        ImageView arrowView;

    }
}
