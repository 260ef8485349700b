/*
 * Fills a grid with one cell per city name, for the sub-city grid in CityExpandableAdapter's child
 * row. Each bind reuses a cached TextView and colours the cell green with a selected background
 * when the hosting ChooseCityActivity reports the city as selected, or black with the normal
 * selector otherwise. The list passed in is used by reference, so its order defines the cell
 * positions.
 */
package com.zenlador.android.findjob.view.widgets.city;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenlador.android.findjob.R;
import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.activity.regular.ChooseCityActivity;

import java.util.List;

public class CityGridAdapter
    extends BaseAdapter
{
    private Context context;
    
    private View parentView;
    
    private List<RegularDto> cities;
    
    public CityGridAdapter(Context context, View parentView, List<RegularDto> cities)
    {
        this.cities = cities;
        this.context = context;
        this.parentView = parentView;
    }
    
    public CityGridAdapter(Context context, List<RegularDto> cities)
    {
        this.cities = cities;
        this.context = context;
    }
    
    @Override
    public int getCount()
    {
        return cities.size();
    }
    
    @Override
    public Object getItem(int position)
    {
        return position;
    }
    
    @Override
    public long getItemId(int position)
    {
        return position;
    }
    
    private class CityViewHolder
    {
        /** 市区名 **/
        TextView nameText;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        CityViewHolder cityViewHolder = null;
        if (convertView == null)
        {
            convertView = View.inflate(context, R.layout.v_citylist_secondary_city_item, null);
            cityViewHolder = new CityViewHolder();
            cityViewHolder.nameText = (android.widget.TextView) convertView.findViewById(R.id.name);
            convertView.setTag(cityViewHolder);
        }
        else
        {
            cityViewHolder = (CityViewHolder) convertView.getTag();
        }
        cityViewHolder.nameText.setText(cities.get(position).getDataName());
        // Styling is applied only inside a ChooseCityActivity; in any other context a recycled
        // cell keeps its previous colours.
        if (context instanceof ChooseCityActivity
            && ((ChooseCityActivity) context).isSelected(
                cities.get(position)))
        {
            cityViewHolder.nameText.setTextColor(context.getResources().getColor(R.color.background_green));
            convertView.setBackgroundResource(R.drawable.city_gridview_item_select_bg);
        }
        else if (context instanceof ChooseCityActivity)
        {
            cityViewHolder.nameText.setTextColor(context.getResources().getColor(R.color.font_black));
            convertView.setBackgroundResource(R.drawable.city_gridview_item_bg_selector);
        }
        return convertView;
    }
    
}
