/*
 * Checks DataBase's null handling on nested subclasses: check() turns null String fields into
 * empty strings and also visits DataBase objects inside List fields and arrays, calling displayAll
 * on each.
 */
package com.solnenix.opalyer.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataBaseTest {

    static class Item extends DataBase {
        String name;
        boolean shown;

        @Override
        protected void displayAll() {
            shown = true;
        }
    }

    static class Page extends DataBase {
        String title;
        List items = new ArrayList();
        Item[] more = {new Item()};
    }

    @Test
    public void nullStringsBecomeEmptyAndNestedItemsAreWalked() {
        Page page = new Page();
        // title is never assigned, yet it already reads "", so constructing a DataBase subclass
        // already replaces null Strings.
        assertEquals("", page.title);

        Item item = new Item();
        item.name = null;
        page.title = null;
        page.more[0].name = null;
        page.items.add(item);
        // The fields are set to null after construction, so only check() can restore them, in the
        // item held in the raw List as well as in the array element.
        page.check();

        assertEquals("", page.title);
        assertEquals("", item.name);
        assertEquals("", page.more[0].name);
        assertTrue(item.shown && page.more[0].shown);
    }
}
