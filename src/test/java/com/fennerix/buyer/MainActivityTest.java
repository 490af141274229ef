/*
 * Drives the main screen from its launcher intent through the cart and mine tabs and then the back
 * key. After each step it checks which of the pager's four pages is shown, the toolbar's title,
 * custom view and menu items, and the selected tab. menuOf pumps the main looper before reading
 * the menu, so any menu rebuild posted by a tab switch has run first.
 */
package com.fennerix.buyer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class MainActivityTest {

    @Test
    public void startShowsFourPagesSwitchesTabsAndLeavesOnSecondBack() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() takes the activity through create, start and resume; the idle after it runs
        // whatever those steps posted to the main looper.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup pager = (ViewGroup) activity.findViewById(R.id.viewPager);
        // Only the first page starts visible. The other three are GONE, so each tab switch must
        // change visibilities rather than just bring a page to the front.
        assertEquals(4, pager.getChildCount());
        assertEquals(View.VISIBLE, pager.getChildAt(0).getVisibility());
        for (int i = 1; i < 4; i++) {
            assertEquals(View.GONE, pager.getChildAt(i).getVisibility());
        }
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.home), toolbar.getTitle());
        assertNull(menuOf(activity).findItem(R.id.action_edit));

        // Cart is page index 2. Selecting it shows the toolbar's custom view and adds the edit
        // item to the menu.
        activity.findViewById(R.id.tab_cart).performClick();
        assertEquals(View.VISIBLE, pager.getChildAt(2).getVisibility());
        assertEquals(View.GONE, pager.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar_custom_view).getVisibility());
        assertTrue(activity.findViewById(R.id.tab_cart).isSelected());
        assertEquals(activity.getString(R.string.edit), menuOf(activity).findItem(R.id.action_edit).getTitle());

        // Mine is page index 3. It sets its own title, hides the custom view again and swaps the
        // edit item for settings.
        activity.findViewById(R.id.tab_mine).performClick();
        assertEquals(activity.getString(R.string.mine), toolbar.getTitle());
        assertEquals(View.VISIBLE, pager.getChildAt(3).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar_custom_view).getVisibility());
        Menu menu = menuOf(activity);
        assertNotNull(menu.findItem(R.id.action_settings));
        assertNull(menu.findItem(R.id.action_edit));

        // A first back press must leave the activity running; only a second press finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    /**
     * The idle comes before reading the menu, so the menu reflects the last tab switch.
     */
    private static Menu menuOf(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }
}
