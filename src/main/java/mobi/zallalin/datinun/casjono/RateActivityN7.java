/*
 * Reached from EmailActivityN4, this screen follows the same pattern as OrderHereN2. It shows an
 * optional banner dialog and AdMob ads based on the "DATA" flags, plus a link button and an ads
 * image that both open one external page. Continue leads to ProggressActivityN5, through a loaded
 * interstitial or directly.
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

public class RateActivityN7 extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private Button mContinueBtn;
    private Button mUrlBtn;
    private View mAdsView;
    private SharedPreferences sPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_n7);
        sPref = getSharedPreferences("DATA", MODE_PRIVATE);
        if(sPref.getBoolean("firebaseEnabled", false)){
            // Queries the Firestore banner record with id 4.
            new DialogCreator(this, 4);
        }
        if(sPref.getBoolean("admobEnabled", false)){
            admobInit();
        }
        // Looked up after admobInit, which touches only adContainer, so the order of these two
        // steps does not matter.
        mAdsView = findViewById(R.id.ads_image);
        mContinueBtn = findViewById(R.id.start);
        mContinueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mInterstitialAd is null when AdMob is off, and isLoaded is false while the
                // request is pending or after it failed. In both cases navigation happens at once.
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
        // An empty unit id is used when no value has been stored.
        mInterstitialAd.setAdUnitId(sPref.getString("admob_afterpId", ""));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                changeActivity();
            }
        });
        // The banner view is added to this container before it loads and appears once an ad
        // arrives.
        LinearLayout adContainer = findViewById(R.id.adContainer);
        mAdView = new AdView(this);
        mAdView.setAdUnitId(sPref.getString("admob_bannerId", ""));
        mAdView.setAdSize(AdSize.BANNER);
        adContainer.addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The next screen opens on top of this one, which stays on the back stack.
     */
    private void changeActivity() {
        Intent intent = new Intent(RateActivityN7.this, ProggressActivityN5.class);
        startActivity(intent);
    }
}
