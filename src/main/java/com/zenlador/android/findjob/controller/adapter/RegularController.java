package com.zenlador.android.findjob.controller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.config.SearchParams;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.activity.regular.CitySearchActivity;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.util.List;

/**
 * 城市搜索结果列表 adapter
 *
 * Groups are the matching cities and children their districts. The check marks follow
 * CitySearchActivity's selection; a tap on a check goes to the ItemClickCallback.
 */
public class RegularController extends AnimatedExpandableListView.AnimatedExpandableAdapter {

    /**
     * Called when an item of a regular list (area, industry, profession, major) is tapped. The
     * flag tells whether the tap came from the list itself.
     */
    public interface ItemClickCallback {
        void onItemClick(RegularDto dto, View view, boolean fromList);
    }

    private List<RegularDto> dataList;
    private final Context context;
    private final LayoutInflater inflater;
    private final ItemClickCallback listener;

    public RegularController(Context context, List<RegularDto> dataList, ItemClickCallback listener) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * 更新数据
     */
    public void setData(List<RegularDto> list) {
        this.dataList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getChildren().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        RegularDto dto = dataList.get(groupPosition);
        ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.v_regular_search_list_item, parent, false);
            holder = new ViewHolder();
            holder.checkView = (ImageView) convertView.findViewById(R.id.check);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bind(holder, dto);
        return convertView;
    }

    @Override
    public View getActualChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                   ViewGroup parent) {
        RegularDto dto = dataList.get(groupPosition).getChildren().get(childPosition);
        ViewHolder holder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.v_regular_search_list_child_item, parent, false);
            holder = new ViewHolder();
            holder.checkView = (ImageView) convertView.findViewById(R.id.check);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.lineView = (LinearLayout) convertView.findViewById(R.id.line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        bind(holder, dto);
        return convertView;
    }

    @Override
    public int getActualChildrenCount(int groupPosition) {
        return dataList.get(groupPosition).getChildren() == null ? 0 : dataList.get(groupPosition).getChildren().size();
    }

    private void bind(ViewHolder holder, final RegularDto dto) {
        boolean checked = CitySearchActivity.containsItem(dto);
        int color = context.getResources().getColor(checked ? R.color.background_green : R.color.font_black);
        holder.checkView.setImageResource(checked ? R.drawable.check_on_icon : R.drawable.check_off_icon);
        holder.nameView.setTextColor(color);
        if (holder.lineView != null) {
            holder.lineView.setBackgroundColor(checked ? color : context.getResources().getColor(R.color.line));
        }
        holder.checkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(dto, v, true);
            }
        });
        holder.nameView.setText(dto.getDataNameByLanguage(SearchParams.FILTER_16));
    }

    private static class ViewHolder {
        ImageView checkView;
        TextView nameView;
        LinearLayout lineView;
    }
}
