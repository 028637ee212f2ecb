/*
 * Tests the two static bitmap helpers of GridViewAdapter: choosing a sample size from image bounds
 * and a requested size, and decoding a resource at a requested size.
 */
package net.soldavik.knots.paperplanes.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.BitmapFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GridViewAdapterTest {

    /**
     * Fills only the bounds a bounds-only decode would report.
     */
    private static BitmapFactory.Options bounds(int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.outWidth = width;
        options.outHeight = height;
        return options;
    }

    @Test
    public void sampleSizeHalvesOnlyWhileBothSidesStayAboveTheRequest() {
        // Expects 2: halving once leaves 1000 by 500, both at least 300, while halving again would
        // bring the height to 250.
        assertEquals(2, GridViewAdapter.calculateInSampleSize(bounds(2000, 1000), 300, 300));
        // Already smaller than the request, so the image is not shrunk.
        assertEquals(1, GridViewAdapter.calculateInSampleSize(bounds(200, 100), 300, 300));
    }

    @Test
    public void decodesABitmapResource() {
        // A platform drawable serves so that no app image is needed.
        assertNotNull(GridViewAdapter.decodeSampledBitmapFromResource(
                RuntimeEnvironment.getApplication().getResources(),
                android.R.drawable.btn_star_big_on, 10, 10));
    }
}
