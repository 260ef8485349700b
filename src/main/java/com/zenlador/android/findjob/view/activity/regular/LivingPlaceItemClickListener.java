/*
 * Toggles a tapped region from childRegions in the living-place selection, using the same
 * containsSelected check as the other living-place handlers.
 */
package com.zenlador.android.findjob.view.activity.regular;

import android.view.View;
import android.widget.AdapterView;

import com.zenlador.android.findjob.controller.dto.RegularDto;

class LivingPlaceItemClickListener implements AdapterView.OnItemClickListener{
    final LivingPlaceRegularActivity activity;

    LivingPlaceItemClickListener(LivingPlaceRegularActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The first two rows are skipped, so position 2 maps to childRegions index 0 and position
        // 5 maps to index 3. Taps on rows 0 and 1 do nothing.
        if(position >= 2) {
            RegularDto dto = activity.childRegions.get(position - 2);

            if(activity.containsSelected(dto)) {
                activity.removeSelectedRegion(dto);
            } else {
                activity.onItemSelected(dto, view, true);
            }
        }
    }
}
