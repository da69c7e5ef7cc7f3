/*
 * Last screen of the chain. It may show Firestore banner 6 and, when AdMob is on, a banner ad and
 * a preloaded interstitial, both driven by flags MainActivity stored in the "DATA" preferences.
 * The continue button shows the interstitial if it has loaded and otherwise returns to
 * MainActivity at once. Closing the interstitial also leads there, so both paths end in the same
 * navigation.
 */
package mobi.zallalin.datinun.casjono;

import android.content.Intent;
import android.content.SharedPreferences;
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

public class DoneActivityN6 extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private Button mContinueBtn;
    private SharedPreferences sPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_done_n6);

        sPref = getSharedPreferences("DATA", MODE_PRIVATE);
        // Both flags default to false, so until MainActivity has stored settings neither the
        // banner dialog nor any ad is set up.
        if(sPref.getBoolean("firebaseEnabled", false)){
            new DialogCreator(this, 6);
        }
        if(sPref.getBoolean("admobEnabled", false)){
            admobInit();
        }

        mContinueBtn = findViewById(R.id.start);
        mContinueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mInterstitialAd stays null when AdMob is off, so this check falls through to
                // navigation.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    changeActivity();
                }
            }
        });
    }

    private void admobInit() {
        //inter ad
        mInterstitialAd = new InterstitialAd(this);
        // An empty unit id is used when none has been stored.
        mInterstitialAd.setAdUnitId(sPref.getString("admob_afterpId", ""));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // After show(), this listener is the only route onward, because the click handler does not
        // navigate in that branch.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                changeActivity();
            }
        });
        LinearLayout adContainer = findViewById(R.id.adContainer);
        // banner ad
        mAdView = new AdView(this);
        mAdView.setAdUnitId(sPref.getString("admob_bannerId", ""));
        mAdView.setAdSize(AdSize.BANNER);
        adContainer.addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    private void changeActivity() {
        Intent intent = new Intent(DoneActivityN6.this, MainActivity.class);
        startActivity(intent);
    }
}
