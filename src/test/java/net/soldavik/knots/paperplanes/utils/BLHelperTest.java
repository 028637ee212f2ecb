/*
 * Checks BLHelper's queries against the app's plane table: the full list holds 47 planes, and a
 * lookup by id returns the plane with its picture names and step texts split into lists, or null.
 */
package net.soldavik.knots.paperplanes.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import net.soldavik.knots.paperplanes.models.Plane;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BLHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void tableIsMadeAndFilledOnce() {
        BLHelper blHelper = new BLHelper(context);
        assertEquals(47, blHelper.GetPlanesList().size());

        // Closing the shared DLHelper before a second read shows the data is still there and that
        // reopening does not add the rows again.
        DLHelper.getInstance(context).close();
        assertEquals(47, blHelper.GetPlanesList().size());
    }

    @Test
    public void getPlaneByIdSplitsListsOrReturnsNull() {
        BLHelper blHelper = new BLHelper(context);
        Plane raven = blHelper.GetPlaneById(918539L);
        assertEquals("The Raven", raven.getName());
        // Picture names and step texts come back with ten entries each.
        assertEquals(10, raven.getPicsArr().size());
        assertEquals(10, raven.getPicsDescArr().size());
        assertEquals("8b77dbda717ccca19baaa94cb316aafa.png", raven.getPicsArr().get(0));

        // No plane has id 1.
        assertNull(blHelper.GetPlaneById(1L));
    }
}
