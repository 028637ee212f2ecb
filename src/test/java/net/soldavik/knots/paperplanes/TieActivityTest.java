/*
 * Opens TieActivity for a plane id and checks its step viewer: the plane name as title and
 * heading, the step text, a "n / total" counter, the main picture, and left and right buttons that
 * hide at either end. open passes the id as the TIE_ID extra, text reads a TextView's string, and
 * click presses a view a given number of times. Further tests check that a start with no id closes
 * at once, and that when a plane has fewer step texts than pictures the last text stays shown.
 */
package net.soldavik.knots.paperplanes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TieActivityTest {

    private static TieActivity open(int tieId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TieActivity.class)
                .putExtra("TIE_ID", tieId);
        // setup takes the activity through create, start and resume, so its views are filled
        // before the test reads them.
        return Robolectric.buildActivity(TieActivity.class, intent).setup().get();
    }

    private static String text(TieActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(TieActivity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
        }
    }

    @Test
    public void buttonsStepThroughThePictures() {
        TieActivity activity = open(918493);
        View left = activity.findViewById(R.id.ibLeft);
        View right = activity.findViewById(R.id.ibRight);

        assertEquals("Basic", activity.getTitle().toString());
        assertEquals("Basic", text(activity, R.id.tvName));
        assertEquals("Fold the paper in half.", text(activity, R.id.tvDesc));
        // Plane 918493 has five pictures and starts on the first.
        assertEquals("1 / 5", text(activity, R.id.tvCount));
        assertNotNull(((ImageView) activity.findViewById(R.id.ivMain)).getDrawable());
        assertEquals(View.INVISIBLE, left.getVisibility());

        // Four presses move from picture 1 to 5, the last, so right hides and left shows.
        click(activity, R.id.ibRight, 4);
        assertEquals("5 / 5", text(activity, R.id.tvCount));
        assertEquals(View.INVISIBLE, right.getVisibility());
        assertEquals(View.VISIBLE, left.getVisibility());

        click(activity, R.id.ibLeft, 1);
        assertEquals("4 / 5", text(activity, R.id.tvCount));
        // Stepping back to picture 4 brings back that step's own text.
        assertEquals("Finally, fold the edges down to meet the bottom of the body.", text(activity, R.id.tvDesc));
        assertEquals(View.VISIBLE, right.getVisibility());
    }

    @Test
    public void withoutPlaneIdClosesAtOnce() {
        // Only create runs and the intent carries no id; the activity has already asked to finish
        // by then.
        assertTrue(Robolectric.buildActivity(TieActivity.class).create().get().isFinishing());
    }

    @Test
    public void shorterTextListKeepsTheLastText() {
        // Plane 918513 has nine pictures; seven presses reach picture 8.
        TieActivity activity = open(918513);
        String eighth = "Finally, fold down both wings and invert fold the head to create the beak";
        click(activity, R.id.ibRight, 7);
        assertEquals(eighth, text(activity, R.id.tvDesc));

        // Picture 9 has no text of its own, so the eighth text is still expected.
        click(activity, R.id.ibRight, 1);
        assertEquals("9 / 9", text(activity, R.id.tvCount));
        assertEquals(eighth, text(activity, R.id.tvDesc));
    }
}
