/*
 * Shows a city list as an animated expandable list in which each top-level city is a group row
 * and, when expanded, one child row holds a grid of that city plus its sub-cities. The constructor
 * builds a CitySectionIndexer from the same list. getGroupView asks it whether a row starts a
 * letter section, to show a header letter above that row. Selection highlighting is read from the
 * hosting ChooseCityActivity on each bind. Grid taps go through CityItemClickListener to the
 * listener field, so the callback passed in here receives both group-city and sub-city picks.
 */
package com.zenlador.android.findjob.view.widgets.city;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.adapter.RegularController;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.activity.regular.ChooseCityActivity;
import com.zenlador.android.findjob.view.widgets.MyGridView;
import com.zenlador.android.findjob.view.widgets.animExpList.AnimatedExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class CityExpandableAdapter
    extends AnimatedExpandableListView.AnimatedExpandableListAdapter
{
    /**
     * Used both to inflate rows and, when it is a ChooseCityActivity, to ask which cities are
     * selected.
     */
    private Context                                context;
    /**
     * The caller's list is kept by reference; the indexer is built from it once in the
     * constructor, so a later reordering of this list leaves the section starts out of step until
     * setIndexer is called again.
     */
    private List<RegularDto>                       cities;
    
    /**
     * Cached in the inflated view's tag so recycled group rows skip the findViewById lookups.
     */
    private static class GroupViewHolder
    {
        TextView     sectionText;
        TextView     cityNameText;
        RelativeLayout primaryCityLayout;
        ImageView    arrowImage; 
        
    }
    
    private static class ChildViewHolder
    {
        MyGridView gridView;
    }
    /**
     * Package-visible because CityItemClickListener calls it directly when a grid cell is tapped.
     */
    RegularController.ItemClickCallback listener;
    public CityExpandableAdapter(Context context,List<RegularDto> cities,RegularController.ItemClickCallback listener){
        this.context = context;
        this.cities = cities;
        this.listener = listener;
        setIndexer(new CitySectionIndexer(cities));
    }
    /**
     * When true every group row hides its letter header, whatever the indexer says.
     */
    private boolean sectionHidden = false;
    
    public boolean isSectionHidden()
    {
        return sectionHidden;
    }
    
    public void setSectionHidden(boolean sectionHidden)
    {
        this.sectionHidden = sectionHidden;
    }
    
    private CitySectionIndexer indexer = null;
    
    public CitySectionIndexer getIndexer()
    {
        return indexer;
    }
    
    public void setIndexer(CitySectionIndexer indexer)
    {
        this.indexer = indexer;
    }
    
    @Override
    public int getGroupCount()
    {
        return cities.size();
    }
    
    @Override
    public int getRealChildrenCount(int groupPosition)
    {
        return 1;
    }
    
    @Override
    public Object getGroup(int groupPosition)
    {
        return cities.get(groupPosition);
    }
    
    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        return cities.get(groupPosition).getChildren();
    }
    
    @Override
    public long getGroupId(int groupPosition)
    {
        return groupPosition;
    }
    
    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return 0;
    }
    
    @Override
    public boolean hasStableIds()
    {
        return false;
    }
    
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        GroupViewHolder holder = null;
        if (convertView == null)
        {
            final LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.v_citylist_primary_city_item, null);
            holder = new GroupViewHolder();
            holder.sectionText =
                (TextView) convertView.findViewById(R.id.textview_section);
            holder.primaryCityLayout =
                (RelativeLayout) convertView.findViewById(R.id.relativelayout_primarycity);
            holder.cityNameText =
                (TextView) convertView.findViewById(R.id.textview_cityname);
            holder.arrowImage = (ImageView) convertView.findViewById(R.id.imageview_arrow);
            convertView.setTag(holder);
        }
        else
        {
            holder = (GroupViewHolder) convertView.getTag();
        }
        RegularDto City =
            cities.get(groupPosition);
        // A header letter shows only on the first row of a section. With the rows "anqing",
        // "beijing", "baoding", row 0 shows A, row 1 shows B and row 2 hides its header. This
        // relies on group positions matching the indexer's item positions.
        if (isSectionHidden())
        {
            holder.sectionText.setVisibility(View.GONE);
        }
        else if (indexer.isSectionStart(groupPosition))
        {
            String title = indexer.getSectionLabel(City.getPinyin());
            holder.sectionText.setText(title);
            holder.sectionText.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.sectionText.setVisibility(View.GONE);
        }
        holder.cityNameText.setText(City.getDataName());
        // The arrow shows only when there are sub-cities to expand. Colours are set only inside a
        // ChooseCityActivity; in any other context a recycled row keeps whatever styling it last
        // had.
        if (City.getChildren() != null && City.getChildren().size() > 0)
        {
            holder.arrowImage.setVisibility(View.VISIBLE);
            if (context instanceof ChooseCityActivity
                && ((ChooseCityActivity) context).isSelected(
                    cities.get(groupPosition)))
            {
                holder.primaryCityLayout.setBackgroundResource(R.drawable.city_gridview_item_select_bg);
                holder.cityNameText.setTextColor(context.getResources().getColor(
                    R.color.background_green));
                // The arrow points up while the group is open, in green for a selected city and
                // black otherwise.
                if (isExpanded)
                {
                    holder.arrowImage.setImageResource(R.drawable.up_arrow_green);
                }
                else
                {
                    holder.arrowImage.setImageResource(R.drawable.down_arrow_green);
                }
            }
            else if (context instanceof ChooseCityActivity)
            {
                holder.primaryCityLayout.setBackgroundResource(R.drawable.citylist_location_city_bg);
                holder.cityNameText.setTextColor(context.getResources().getColor(
                    R.color.font_black));
                if (isExpanded)
                {
                    holder.arrowImage.setImageResource(R.drawable.up_arrow);
                }
                else
                {
                    holder.arrowImage.setImageResource(R.drawable.down_arrow);
                }
            }
        }
        else
        {
            // INVISIBLE rather than GONE keeps the arrow's space, so names in rows without
            // sub-cities line up with the rest.
            holder.arrowImage.setVisibility(View.INVISIBLE);
            if (context instanceof ChooseCityActivity
                && ((ChooseCityActivity) context).isSelected(
                    cities.get(groupPosition)))
            {
                holder.primaryCityLayout.setBackgroundResource(R.drawable.city_gridview_item_select_bg);
                holder.cityNameText.setTextColor(context.getResources().getColor(
                    R.color.background_green));
            }
            else if (context instanceof ChooseCityActivity)
            {
                holder.primaryCityLayout.setBackgroundResource(R.drawable.citylist_location_city_bg);
                holder.cityNameText.setTextColor(context.getResources().getColor(
                    R.color.font_black));
            }
        }
        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, final int childPosition,boolean isLastChild, View convertView, ViewGroup parent)
    {
        ChildViewHolder holder = null;
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.v_citylist_secondary_city, null);
            holder = new ChildViewHolder();
            holder.gridView = (MyGridView) convertView.findViewById(R.id.gridview_secondcity);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ChildViewHolder) convertView.getTag();
        }
        RegularDto regular = (RegularDto)getGroup(groupPosition);
        List<RegularDto> gridCities = new ArrayList<RegularDto>();
        gridCities.add(regular);
        gridCities.addAll(regular.getChildren());
        holder.gridView.setAdapter(new CityGridAdapter(context, convertView, gridCities));
        holder.gridView.setOnItemClickListener(new CityItemClickListener(this, gridCities));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition)
    {
        return true;
    }
}
