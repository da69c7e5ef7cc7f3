/*
 * Fourth screen, reached from SelectOperatingSystemActivityN3 per the chain's naming. It reads the
 * shared "DATA" flags to maybe show Firestore banner 4 and AdMob ads. Continue leads to
 * RateActivityN7, either straight away or after a loaded interstitial is closed; both routes call
 * the same changeActivity.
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

public class EmailActivityN4 extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private Button mContinueBtn;
    private SharedPreferences sPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email_n4);

        sPref = getSharedPreferences("DATA", MODE_PRIVATE);
        if(sPref.getBoolean("firebaseEnabled", false)){
            new DialogCreator(this, 4);
        }
        // admobInit has to run before the continue handler is wired for a loaded ad to be found;
        // the order here gives that.
        if(sPref.getBoolean("admobEnabled", false)){
            admobInit();
        }

        mContinueBtn = findViewById(R.id.start);
        mContinueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isLoaded is false while the request is still pending or if it failed, and then
                // the user moves on with no ad.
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
        mInterstitialAd.setAdUnitId(sPref.getString("admob_afterpId", ""));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        // onAdClosed drives navigation because the click branch that shows the ad does not call
        // changeActivity itself.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                changeActivity();
            }
        });
        //banner ad
        LinearLayout adContainer = findViewById(R.id.adContainer);
        mAdView = new AdView(this);
        // Falls back to an empty id when the preferences hold none.
        mAdView.setAdUnitId(sPref.getString("admob_bannerId", ""));
        mAdView.setAdSize(AdSize.BANNER);
        adContainer.addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * The next screen is started without finishing this one, so Back returns here.
     */
    private void changeActivity() {
        Intent intent = new Intent(EmailActivityN4.this, RateActivityN7.class);
        startActivity(intent);
    }
}
