/*
 * Second screen, reached from MainActivity. It reads the "DATA" flags to maybe show Firestore
 * banner 2 and AdMob ads, then wires three views. Continue goes to
 * SelectOperatingSystemActivityN3, through the interstitial when one has loaded. The link button
 * and the ads image both open the same external page in a browser via ACTION_VIEW.
 */
package mobi.zallalin.datinun.casjono;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class OrderHereN2 extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private Button mContinueBtn;
    private Button mUrlBtn;
    /**
     * Held as a plain View, since the only thing set on it is a click listener.
     */
    private View mAdsView;
    private SharedPreferences sPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_here_n2);
        sPref = getSharedPreferences("DATA", MODE_PRIVATE);
        if(sPref.getBoolean("firebaseEnabled", false)){
            new DialogCreator(this, 2);
        }
        // With AdMob off, mInterstitialAd stays null and adContainer gets no child view.
        if(sPref.getBoolean("admobEnabled", false)){
            admobInit();
        }
        mAdsView = findViewById(R.id.ads_image);
        mContinueBtn = findViewById(R.id.start);
        mContinueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ad is shown only if it has finished loading; otherwise navigation happens at
                // once.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    changeActivity();
                }
            }
        });
        mUrlBtn = findViewById(R.id.url_btn);
        mUrlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-order.example"));
                startActivity(browserIntent);
            }
        });
        // Does the same as the link button above, so the image works as a second tap target for
        // that page.
        mAdsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-order.example"));
                startActivity(browserIntent);
            }
        });
    }

    private void admobInit() {
        //ads
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(sPref.getString("admob_afterpId", ""));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // The listener only matters once the ad is shown, so setting it after loadAd does not
        // affect loading.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                changeActivity();
            }

        });
        LinearLayout adContainer = findViewById(R.id.adContainer);
        mAdView = new AdView(this);
        mAdView.setAdUnitId(sPref.getString("admob_bannerId", ""));
        mAdView.setAdSize(AdSize.BANNER);
        // The banner view is added to the container before loading and fills in once an ad
        // arrives.
        adContainer.addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Starts the next screen without finishing this one, so Back returns here.
     */
    private void changeActivity() {
        Intent intent = new Intent(OrderHereN2.this, SelectOperatingSystemActivityN3.class);
        startActivity(intent);
    }
}
