/*
 * Drives AutoEmailCompleteEditText inside a bare Robolectric activity and rereads its adapter
 * after each setText. A name alone yields several name@domain entries, a partial domain keeps only
 * those with that prefix, and text with no name before @ or with two @ signs yields none.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListAdapter;

import com.zenlador.android.findjob.view.widgets.AutoEmailCompleteEditText;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WidgetsTest extends AppTest {

    /** The email field offers the known domains for the typed name, narrowed by what follows @, and nothing for a malformed address. */
    @Test
    public void emailCompletionFollowsWhatIsTyped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AutoEmailCompleteEditText email = new AutoEmailCompleteEditText(activity);
        // The adapter is taken once and reread after every setText, so the test relies on the
        // widget refilling this same adapter.
        ListAdapter suggestions = email.getAdapter();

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

        // An empty name before @ and a second @ are the malformed cases, and both must clear the
        // list.
        email.setText("@qq.com");
        assertEquals(0, suggestions.getCount());
        email.setText("a@b@c");
        assertEquals(0, suggestions.getCount());
    }
}
