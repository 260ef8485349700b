/*
 * Checks that the ids written out in ResourceIds agree with the generated R class, and that a
 * styleable array from ResourceIds reads its attribute. The first test walks every nested class of
 * ResourceIds, turns each app id's type byte into an R nested class through TYPES, and compares
 * with the same-named field there.
 */
package com.zenlador.android.findjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ResourceIdsTest extends AppTest {

    /**
     * Indexed by the type byte of a resource id; slot 0 is null since type ids start at 1.
     */
    private static final String[] TYPES = {null, "attr", "drawable", "layout", "anim", "xml", "raw",
            "string", "style", "dimen", "array", "color", "id"};

    /** Every resource that R defines has the id that ResourceIds gives the same name. */
    @Test
    public void resourceTableKeepsTheIdsOfResourceIds() throws Exception {
        int checked = 0;
        for (Class<?> holder : ResourceIds.class.getClasses()) {
            for (Field field : holder.getFields()) {
                if (field.getType() != int.class) {
                    continue;
                }
                int id = field.getInt(null);
                // App resources carry package byte 0x7f; ids from other packages are skipped.
                if (id >>> 24 != 0x7f) {
                    continue;
                }
                // Bits 16 to 23 hold the type; for example a type byte of 3 selects "layout" and
                // so R$layout.
                Class<?> type = rType(TYPES[(id >> 16) & 0xff]);
                Field defined = findField(type, field.getName());
                // Names with no field in R are skipped rather than failing.
                if (defined != null) {
                    assertEquals(holder.getSimpleName() + "." + field.getName(), id, defined.getInt(null));
                    checked++;
                }
            }
        }
        // Fails if the loop compared nothing.
        assertTrue(checked > 0);
    }

    /** The attributes that KeyBoardView reads through ResourceIds resolve from a layout's attribute set. */
    @Test
    public void keyBoardViewStyleableReadsItsAttributes() {
        Application app = RuntimeEnvironment.getApplication();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.needOtherButton, "true")
                .build();
        TypedArray a = app.obtainStyledAttributes(attrs, ResourceIds.StyleableIds.KeyBoardView);
        assertTrue(a.getBoolean(ResourceIds.StyleableIds.KeyBoardView_needOtherButton, false));
        a.recycle();
    }

    /**
     * Returns R's nested class for a type name, or null when R has none; the null slot becomes
     * "R$null", which is not found and also gives null.
     */
    private static Class<?> rType(String name) throws ClassNotFoundException {
        try {
            return Class.forName(R.class.getName() + "$" + name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    /**
     * Returns null when the class is absent or has no public field of that name.
     */
    private static Field findField(Class<?> type, String name) {
        if (type == null) {
            return null;
        }
        try {
            return type.getField(name);
        } catch (NoSuchFieldException e) {
            return null;
        }
    }
}
