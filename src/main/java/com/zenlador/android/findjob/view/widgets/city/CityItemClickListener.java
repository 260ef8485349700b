/*
 * Turns a tap on a sub-city grid cell into a city pick: it looks up the city at the tapped
 * position and passes it, with the tapped view and the flag true, to the ItemClickCallback held by
 * the owning CityExpandableAdapter.
 */
package com.zenlador.android.findjob.view.widgets.city;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.List;

class CityItemClickListener implements AdapterView.OnItemClickListener
{
    final CityExpandableAdapter owner;
    /**
     * Must be the same list given to the grid's CityGridAdapter, so that a tapped position selects
     * the city shown in that cell.
     */
    final List cities;
    
    CityItemClickListener(CityExpandableAdapter adapter, List pCities)
    {
        owner = adapter;
        cities = pCities;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        RegularDto city = (RegularDto) cities.get(position);
        owner.listener.onItemClick(city, view, true);
    }
}
