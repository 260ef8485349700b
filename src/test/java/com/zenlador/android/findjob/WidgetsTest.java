/*
 * Checks three custom widgets on a bare Robolectric activity with no layout of its own. The email
 * field's suggestion adapter is read after each text change, the label row is checked for the
 * index of each label after inserts at the front, and the label group is measured and laid out at
 * a fixed width.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListAdapter;

import com.zenlador.android.findjob.controller.dto.RegularDto;
import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;
import com.zenlador.android.findjob.view.widgets.MyLinearLayout;
import com.zenlador.android.findjob.view.widgets.MyViewGroup;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WidgetsTest extends AppTest {

    /** The email field offers the known domains for the typed name, narrowed by what follows @, and nothing for a malformed address. */
    @Test
    public void emailCompletionFollowsWhatIsTyped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoEmailCompleteEditText email = new AutoEmailCompleteEditText(activity);
        // The adapter is fetched once and read again after each setText, so the test expects the
        // same adapter to be filtered as the text changes.
        ListAdapter suggestions = email.getAdapter();

        // A bare name must give more than one suggestion, and each one must be the name followed
        // by @ and a domain.
        email.setText("abc");
        assertTrue(suggestions.getCount() > 1);
        for (int i = 0; i < suggestions.getCount(); i++) {
            assertTrue(suggestions.getItem(i).toString().startsWith("abc@"));
        }

        email.setText("abc@1");
        assertTrue(suggestions.getCount() > 0);
        for (int i = 0; i < suggestions.getCount(); i++) {
            assertTrue(suggestions.getItem(i).toString().startsWith("abc@1"));
        }

        // An address with nothing before @, or with two @ signs, must give no suggestions.
        email.setText("@qq.com");
        assertEquals(0, suggestions.getCount());
        email.setText("a@b@c");
        assertEquals(0, suggestions.getCount());
    }

    /** A label's index is its own place among the labels, also after another is put before it. */
    @Test
    public void labelIndexFollowsTheLabelsPutBeforeIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyLinearLayout labels = new MyLinearLayout(activity);
        labels.insertLabel(activity, "地铁", null, 0);
        // Inserting at index 0 puts the new label first, so the label inserted before it moves to
        // index 1.
        labels.insertLabel(activity, "海淀", null, 0);
        assertEquals(1, labels.indexOfLabel("地铁"));
        // A label that was never inserted gives -1.
        assertEquals(-1, labels.indexOfLabel("朝阳"));
    }

    /** Labels wrap at the group's own width, so its measured height holds them all, wherever it sits in its parent. */
    @Test
    public void labelGroupWrapsAtItsOwnWidthWhereverItSits() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyViewGroup group = new MyViewGroup(activity);
        for (String city : new String[] {"北京", "上海", "广州"}) {
            RegularDto dto = new RegularDto();
            dto.setDataValue(city);
            group.addFixedWidthDeletableLabel(activity, city, null, dto);
        }
        int half = activity.getResources().getDisplayMetrics().widthPixels / 2;
        // The width is exactly half the screen, and a height spec of 0 is UNSPECIFIED, so the
        // group chooses its own height for the wrapped rows.
        group.measure(View.MeasureSpec.makeMeasureSpec(half, View.MeasureSpec.EXACTLY), 0);
        group.layout(0, 0, half, group.getMeasuredHeight());
        int left = group.getChildAt(0).getLeft();
        // The third label's bottom must fit within the measured height, so the wrapped rows are
        // all counted.
        assertTrue(group.getChildAt(2).getBottom() <= group.getMeasuredHeight());

        // Moving the group 20 pixels right must not shift its first child, because child positions
        // are relative to the group.
        group.layout(20, 0, 20 + half, group.getMeasuredHeight());
        assertEquals(left, group.getChildAt(0).getLeft());
    }
}
