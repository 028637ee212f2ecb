/*
 * Adapter that fills a grid with one cell per Plane in the given list. Each cell shows the plane's
 * name and description on two lines and the last entry of its picture list, loaded as a Drawable
 * from the app's assets. getView reuses a recycled cell view when one is passed in and inflates
 * the mobile_theme layout only otherwise. The constructor records the display size and derives
 * imgWidth from it. The two static helpers decode a drawable resource at a reduced, power-of-two
 * sample size, so a large image can be scaled down while it is decoded.
 */
package net.soldavik.knots.paperplanes.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import net.soldavik.knots.paperplanes.R;
import net.soldavik.knots.paperplanes.models.Plane;

public class GridViewAdapter extends BaseAdapter    {
    private Context context;
    private final ArrayList<Plane> values;
    int dispWidth;
    int dispHeight;
    Double imgWidth;


    /**
     * The list is stored by reference, not copied, so getCount and getView see whatever it holds
     * when they run.
     */
    public GridViewAdapter(Context context, ArrayList<Plane> values, Display disp) {
        this.context = context;
        this.values = values;
        Point size = new Point();
        disp.getSize(size);
        dispWidth = size.x;
        dispHeight = size.y;
        // A fifth of the display width; for example, a display 1080 px wide gives 216.0.
        imgWidth = dispWidth * 0.20;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View gridView;

        if (convertView == null) {

            gridView = inflater.inflate(R.layout.mobile_theme, null);

        } else {
            gridView = convertView;
        }

        // position must be within values, and the plane's picture list must hold at least one
        // name, because an empty list makes the index below -1.
        Plane aPlane = values.get(position);

        TextView textView = gridView
                .findViewById(R.id.grid_item_label);

        textView.setText(aPlane.getName() + "\n" + aPlane.getDescription());

        // the last picture of the plane is used as its preview
        String picName = aPlane.getPicsArr().get(aPlane.getPicsArr().size() - 1);

        ImageView imageView = gridView
                .findViewById(R.id.grid_item_image);


        AssetManager assMan = context.getAssets();
        try {
            // picName is opened as a path under the assets folder, and the stream is closed only
            // after the drawable has been built from it.
            InputStream ims = assMan.open(picName );
            Drawable d = Drawable.createFromStream(ims, picName);
            imageView.setImageDrawable(d);
            ims.close();
        }
        catch (IOException e)
        {
        }

        return gridView;
    }

    /**
     * Decodes in two passes. The first pass sets inJustDecodeBounds, which fills only outWidth and
     * outHeight without allocating pixels. The second pass decodes the real bitmap with the sample
     * size computed from those bounds.
     */
    public static Bitmap decodeSampledBitmapFromResource(Resources res, int resId, int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Returns the largest power of two that still leaves both halved dimensions above the
     * requested ones. For example, a 4000x3000 image with a 500x500 request has halves 2000x1500,
     * and the size goes 1, 2, 4. At 4, 2000/4 = 500 is not above 500, so the loop stops, and the
     * image decodes at 1000x750.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // When the image already fits within the request in both dimensions, no scaling is done
        // and the method returns 1.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;


            while ((halfHeight / inSampleSize) > reqHeight
                    && (halfWidth / inSampleSize) > reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    public int getCount() {
        return values.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }
}
