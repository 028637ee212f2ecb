/*
 * Shows a grid of planes and opens the detail screen for the one tapped, sometimes behind a
 * full-screen ad. onCreate sets up the grid's tap handler, then starts a background task that
 * fetches the list from BLHelper. That task's onPostExecute stores the list in planes and attaches
 * the adapter on the UI thread. showAds loads a banner and one interstitial into mInterstitialAd,
 * which setFullAd uses up: the detail screen is started after the ad closes or fails to show, or
 * at once when no ad is ready.
 */
package net.soldavik.knots.paperplanes;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.Random;

import net.soldavik.knots.paperplanes.adapters.GridViewAdapter;
import net.soldavik.knots.paperplanes.models.Plane;
import net.soldavik.knots.paperplanes.utils.BLHelper;

public class KnotsActivity extends AppCompatActivity {
    GridView gvCategories;
    ArrayList<Plane> planes;
    int knotId;
    Context mContext;
    BLHelper mBLHelper;
    AdView mAdView;
    private InterstitialAd mInterstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // MobileAds is initialized before showAds issues any load request; the completion callback
        // is empty, so nothing waits on it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // The application context, not the activity, is passed to BLHelper, the intents and the
        // adapter.
        mContext = getApplicationContext();
        mBLHelper = new BLHelper(mContext);

        gvCategories = findViewById(R.id.gvCategories);
        // planes is only set in onPostExecute, together with the adapter, so a tap can only
        // reach an item once the list exists.
        gvCategories.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                Plane plane = planes.get(position);
                // TieActivity reads the plane's id back from the "TIE_ID" extra and closes itself
                // when it is missing.
                Intent intent = new Intent(mContext, TieActivity.class);
                intent.putExtra("TIE_ID",plane.getId());
                Random rand = new Random();
                int max = 6;
                int min = 1;
                int range = max - min + 1;
                // nextInt(6) yields 0..5, so randomNum is 1..6; values 3 through 6 try the ad, a 4
                // in 6 chance, and 1 or 2 open the detail screen directly.
                int randomNum = rand.nextInt(range) + min;
                if(randomNum > 2) {
                    setFullAd(intent);
                } else {
                    startActivity(intent);
                }
            }
        });
        new LongOperationGetPlanesList(mContext).execute();
        showAds();
    }

    private void showAds(){
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdRequest adRequestFull = new AdRequest.Builder().build();
        // The interstitial is loaded only here, once per onCreate, and the callback fills or
        // clears mInterstitialAd asynchronously; a tap that arrives before loading finishes finds
        // null and skips the ad.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequestFull,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        mInterstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * The intent is started from whichever callback ends the ad, so navigation waits until the ad
     * is closed or has failed.
     */
    private void setFullAd(Intent intent){
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    startActivity(intent);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    startActivity(intent);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field once the ad is shown means each loaded ad appears at most
                    // once; since nothing here loads another, later taps in this activity go
                    // straight to startActivity.
                    mInterstitialAd = null;
                }
            });

            mInterstitialAd.show(this);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Runs the BLHelper query off the UI thread; doInBackground uses the outer activity's
     * mBLHelper, while the constructor's context is used only for the adapter.
     */
    private class LongOperationGetPlanesList extends AsyncTask<String, Integer, ArrayList<Plane>> {
        private Context mContext;

        public LongOperationGetPlanesList(Context mContext){
            this.mContext = mContext;
        }
        @Override
        protected ArrayList<Plane> doInBackground(String... params) {
            return mBLHelper.GetPlanesList();
        }

        @Override
        protected void onPostExecute(ArrayList<Plane> result) {
            // Assigning planes here, on the UI thread, keeps it in step with the adapter, so a
            // tapped position indexes the same list the grid shows.
            planes = result;
            gvCategories.setAdapter(new GridViewAdapter(mContext, planes, getWindowManager().getDefaultDisplay()));
        }
    }


}
