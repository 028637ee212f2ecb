package net.soldavik.knots.paperplanes;

import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android would, through its launcher activity, and prints what the screen
 * shows: the action bar's title, then each grid cell's text, one cell a line. Left out of
 * `mvn test`; run it with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        KnotsActivity activity = Robolectric.buildActivity(KnotsActivity.class).setup().get();
        GridView grid = KnotsActivityTest.loadedGrid(activity);
        System.out.println(activity.getSupportActionBar().getTitle());
        ListAdapter adapter = grid.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView label = adapter.getView(i, null, grid).findViewById(R.id.grid_item_label);
            System.out.println(label.getText().toString().replace("\n", " - "));
        }
    }
}
