/*
 * Shows one plane's pictures and descriptions step by step, with previous and next buttons.
 * onCreate reads the plane id from the TIE_ID extra, loads the plane through BLHelper, binds the
 * views in setResouurses and draws the first step with setData. currentPic is the shared index:
 * left and right move it, call setData to redraw, and show or hide the buttons at the ends.
 * Reaching the last picture may show an interstitial loaded by showAds.
 */
package net.soldavik.knots.paperplanes;

import android.content.res.AssetManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import net.soldavik.knots.paperplanes.models.Plane;
import net.soldavik.knots.paperplanes.utils.BLHelper;
import net.soldavik.knots.paperplanes.utils.Helper;

public class TieActivity extends AppCompatActivity {

    ImageButton ibLeft;
    TextView tvName;
    TextView tvDesc;
    ImageView ivMain;
    ImageButton ibRight;
    TextView tvCount;
    Plane mPlane;
    /**
     * Index into the plane's picture and description lists; it starts at 0, and left and right
     * keep it within 0..size-1.
     */
    int currentPic = 0;
    Helper helper;
    int knotId;
    BLHelper mBLHelper;
    AdView mAdView;
    private InterstitialAd mInterstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tie);
        mBLHelper = new BLHelper(this);
        // -1 marks a missing extra; the activity then finishes and returns before any view or ad
        // is touched, so mPlane is not read while null on that path.
        knotId = getIntent().getIntExtra("TIE_ID", -1);
        if (knotId == -1) {
            finish();
            return;
        } else {
            mPlane = mBLHelper.GetPlaneById((long) knotId);
            // Views must be bound before setData, which writes to them.
            setResouurses();
            setData();
            // The first picture has no predecessor, so the left button starts hidden while the
            // right one stays visible.
            ibLeft.setVisibility(View.INVISIBLE);
        }
        setTitle(mPlane.getName());
        showAds();
    }

    private void showAds(){
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        AdRequest adRequestFull = new AdRequest.Builder().build();
        InterstitialAd.load(this,"ca-app-pub-0000000000000000/0000000000", adRequestFull,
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
     * Unlike the list screen, nothing follows the ad here: the dismiss and failure callbacks are
     * empty, so the user stays on the last picture. The field is cleared once the ad is shown, so
     * at most one ad appears per activity instance.
     */
    private void setFullAd(){
        if (mInterstitialAd != null) {
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {
                    mInterstitialAd = null;
                }

                @Override
                public void onAdDismissedFullScreenContent() {

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {

                }
            });

            mInterstitialAd.show(this);
        }
    }

    private void setResouurses(){
        ibLeft = findViewById(R.id.ibLeft);
        tvName = findViewById(R.id.tvName);
        tvDesc = findViewById(R.id.tvDesc);
        ivMain = findViewById(R.id.ivMain);
        ibRight = findViewById(R.id.ibRight);
        tvCount = findViewById(R.id.tvCount);
    }

    public void setData(){
        tvName.setText(mPlane.getName());
        // The description list may be shorter than the picture list; past its end tvDesc keeps its
        // previous text. For example, with 5 pictures and 3 descriptions, steps 4 and 5 still show
        // description 3.
        if(mPlane.getPicsDescArr().size() >= (currentPic + 1))
            tvDesc.setText(mPlane.getPicsDescArr().get(currentPic));
        InputStream ims = null;
        AssetManager assetManager = getApplication().getAssets();
        try {
            // Picture names are asset paths opened through AssetManager.
            String picName = mPlane.getPicsArr().get(currentPic);
            ims = assetManager.open(picName);
            Drawable d = Drawable.createFromStream(ims, picName);
            ivMain.setImageDrawable(d);
            // The counter is one-based: with currentPic 1 and 5 pictures it shows "2 / 5".
            tvCount.setText(String.format("%d / %d", (currentPic + 1), mPlane.getPicsArr().size()));
            ims.close();
        } catch (IOException ex) {

        }
    }

    /**
     * Does nothing at the first picture; otherwise steps back, hides the left button on reaching
     * index 0, and always reveals the right button because a next picture now exists.
     */
    public void left(View v) {
        if (currentPic > 0) {
            currentPic--;
            setData();
            if (currentPic == 0)
                ibLeft.setVisibility(View.INVISIBLE);
            ibRight.setVisibility(View.VISIBLE);
        }
    }

    public void right(View v) {
        // With a single picture this condition is false, so tapping right does nothing.
        if (currentPic < (mPlane.getPicsArr().size() - 1)) {
            currentPic++;
            setData();
            ibLeft.setVisibility(View.VISIBLE);
            // On the last picture the right button is hidden, and randomNum in 1..6 tries the ad
            // for values 3 through 6, a 4 in 6 chance.
            if (currentPic == (mPlane.getPicsArr().size() - 1)) {
                ibRight.setVisibility(View.INVISIBLE);
                Random rand = new Random();
                int max = 6;
                int min = 1;
                int range = max - min + 1;
                int randomNum = rand.nextInt(range) + min;
                if(randomNum >= 3)
                    setFullAd();
            }
        }
    }
}
