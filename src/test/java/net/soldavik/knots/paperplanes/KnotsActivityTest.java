/*
 * Drives KnotsActivity under Robolectric and checks the grid of planes it shows and what a tap on
 * a cell opens. Both tests first call loadedGrid, which returns only once the grid has an adapter,
 * and then read the grid through that adapter. The first test checks the bar title, the banner
 * view, 47 cells with ids strictly rising from 918493, and a first cell that shows its name and
 * description on two lines beside a picture. The second test taps position 1 and expects one
 * TieActivity start carrying that plane's id under TIE_ID.
 */
package net.soldavik.knots.paperplanes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KnotsActivityTest {

    /** Waits for the background load of the list, which sets the grid's adapter on the main thread. */
    static GridView loadedGrid(KnotsActivity activity) throws InterruptedException {
        GridView grid = activity.findViewById(R.id.gvCategories);
        // A 30 second deadline turns a load that never finishes into the failed assertion below
        // instead of a hung test.
        long end = System.currentTimeMillis() + 30000;
        while (grid.getAdapter() == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            // Robolectric holds tasks posted to the main looper until idle runs them, so without
            // this the adapter would never be set and the loop would wait out the deadline.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("the list did not load", grid.getAdapter());
        return grid;
    }

    @Test
    public void startShowsTitleBannerAndEveryPlaneInIdOrder() throws Exception {
        KnotsActivity activity = Robolectric.buildActivity(KnotsActivity.class).setup().get();
        GridView grid = loadedGrid(activity);

        assertEquals("Paper Planes", activity.getSupportActionBar().getTitle().toString());
        assertNotNull(activity.findViewById(R.id.adView));
        assertEquals(47, grid.getAdapter().getCount());
        assertEquals(918493, activity.planes.get(0).getId());
        // Strict less-than rejects duplicate ids as well as ids out of order.
        for (int i = 1; i < activity.planes.size(); i++) {
            assertTrue(activity.planes.get(i - 1).getId() < activity.planes.get(i).getId());
        }
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Basic\nThe most basic design that almost everyone has tried.",
                ((TextView) cell.findViewById(R.id.grid_item_label)).getText().toString());
        assertNotNull(((ImageView) cell.findViewById(R.id.grid_item_image)).getDrawable());
    }

    @Test
    public void tapOpensThatPlaneOnce() throws Exception {
        KnotsActivity activity = Robolectric.buildActivity(KnotsActivity.class).setup().get();
        GridView grid = loadedGrid(activity);

        // Position 1 is the second plane, which the assertion below expects to have id 918494.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 0);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TieActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(918494, started.getIntExtra("TIE_ID", -1));
        // A second empty poll shows the tap started the screen only once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
