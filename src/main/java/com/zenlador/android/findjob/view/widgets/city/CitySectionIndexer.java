/*
 * Groups a list of cities into letter sections, taken from the first letter of each city's pinyin,
 * for headers and the side index bar. buildSectionIndex records, for each of the 27 labels (an
 * arrow, then A to Z), the position of the first city in that section. Empty sections borrow the
 * previous start. The list is assumed to be sorted by pinyin so that each section is one
 * contiguous run and the starts ascend, which the binary searches need. The labels and the default
 * section are static and shared by every instance.
 */
package com.zenlador.android.findjob.view.widgets.city;

import android.widget.SectionIndexer;

import com.zenlador.android.findjob.controller.dto.RegularDto;

import java.util.Arrays;
import java.util.List;

public class CitySectionIndexer
    implements SectionIndexer
{
    public CitySectionIndexer(List<RegularDto> citys)
    {
        itemCount = citys.size();
        buildSectionIndex(citys);
    }
    
    public String getSectionLabel(String pinyin)
    {
        int sectionIndex = getSectionIndex(pinyin);
        return sectionLabels[sectionIndex];
    }
    
    public static int getSectionCount()
    {
        return sectionLabels.length;
    }
    
    public int getSectionIndex(String pinyin)
    {
        int sectionIndex = defaultSection;
        if (pinyin != null)
        {
            pinyin = pinyin.trim();
            String label = topLabel;
            if (pinyin.length() != 0)
            {
                label = String.valueOf(pinyin.charAt(0)).toUpperCase();
            }
            String labels[] = sectionLabels;
            int labelCount = labels.length;
            for (sectionIndex = 0; sectionIndex < labelCount; sectionIndex++)
            {
                String sectionLabel = labels[sectionIndex];
                if (sectionLabel.equals(label))
                {
                    return sectionIndex;
                }
            }
            
            sectionIndex = defaultSection;
        }
        return sectionIndex;
    }
    
    public void buildSectionIndex(List<RegularDto> citys)
    {
        int sectionCount = getSectionCount();
        sectionStarts = new int[sectionCount];
        Arrays.fill(sectionStarts, -1);
        int pos = 0;
        for (RegularDto city : citys)
        {
            int section = getSectionIndex(city.getPinyin());
            if (sectionStarts[section] == -1)
            {
                sectionStarts[section] = pos;
            }
            pos++;
        }
        // sections without items take the start of the previous section
        int size = sectionStarts.length;
        int last = -1;
        for (int i = 0; i < size; i++)
        {
            if (sectionStarts[i] == -1)
            {
                sectionStarts[i] = last;
            }
            last = sectionStarts[i];
        }
    }
    
    private static String topLabel = "\u2191";
    private static String sectionLabels[] = {
    		topLabel, "A", "B", "C", "D", "E", 
    		"F", "G", "H", "I", "J", "K", 
    		"L", "M", "N", "O", "P", "Q", 
    		"R", "S", "T", "U", "V", 
    		"W", "X", "Y", "Z"
		};
    
    private static int defaultSection = 0;
    /**
     * Bounds the positions that getSectionForPosition accepts.
     */
    private int itemCount;
    /**
     * One entry per label, ascending once built, with -1 only where no earlier section has a city.
     */
    private int sectionStarts[];
    
    @Override
    public int getPositionForSection(int section)
    {
        if ((section < 0) || (section >= sectionLabels.length))
        {
            return -1;
        }
        else
        {
            return sectionStarts[section] + 1;
        }
    }
    
    @Override
    public int getSectionForPosition(int position)
    {
        if (position < 0 || position >= itemCount)
        {
            return -1;
        }
        else
        {
            int index = Arrays.binarySearch(sectionStarts, position);
            // A miss yields -(insertion point) - 1, so -index - 2 is the section before it. Empty
            // sections share the start before them, so step back to the first section with that
            // start. With starts [0, 0, 3], position 2 gives 0.
            index = index < 0 ? -index - 2 : index;
            while (index > 0 && sectionStarts[index - 1] == sectionStarts[index])
            {
                index--;
            }
            return index;
        }
    }
    
    @Override
    public Object[] getSections()
    {
        return sectionLabels;
    }
    
    public boolean isSectionStart(int position)
    {
        return Arrays.binarySearch(sectionStarts, position) > -1;
    }
}
