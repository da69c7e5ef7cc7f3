/*
 * Entry screen and the only writer of the ad settings. getInfo reads document id 1 from
 * "advertising_controller" in Firestore and copies its values into the "DATA" preferences. initAll
 * then reads those same preferences to decide on the banner dialog and ads, and wires the buttons.
 * Every other screen reads these keys too, so what this screen stores steers the whole chain.
 * Continue leads to OrderHereN2, directly or once the interstitial closes.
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
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;
    private AdView mAdView;
    private Button mContinueBtn;
    private Button mUrlBtn;
    private SharedPreferences sPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        sPref = getSharedPreferences("DATA", MODE_PRIVATE);
        // The buttons are wired in initAll once the fetch has ended. If it fails or finds nothing,
        // the stored prefs are used as they were.
        getInfo();
    }

    private void admobInit() {
        // MobileAds.initialize runs only when an app id is stored. An empty value skips it, but
        // the ad units below are still created.
        if(sPref.getString("admob_appId", "").length() > 0){
            MobileAds.initialize(this, sPref.getString("admob_appId", ""));
        }
        //InterstitialAd for ads
        mInterstitialAd = new InterstitialAd(this);
        // The interstitial starts loading now so it may be ready by the time the user taps
        // continue; readiness is checked only in the click handler.
        mInterstitialAd.setAdUnitId(sPref.getString("admob_afterpId", ""));
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                changeActivity();
            }
        });
        // banner for ads
        LinearLayout adContainer = findViewById(R.id.adContainer);
        mAdView = new AdView(this);
        mAdView.setAdUnitId(sPref.getString("admob_bannerId", ""));
        mAdView.setAdSize(AdSize.BANNER);
        adContainer.addView(mAdView);
        mAdView.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Both callbacks end in initAll, so it runs once per fetch whichever way the query ends.
     */
    private void getInfo() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("advertising_controller").whereEqualTo("id", 1).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        // Only the first returned document is used; any others are ignored.
                        List<AdControllerModel> adController = queryDocumentSnapshots.toObjects(AdControllerModel.class);
                        // An empty result leaves the stored values as they were, and initAll still
                        // runs below.
                        if (adController.size() != 0) {
                            if (adController.get(0) != null) {
                                SharedPreferences.Editor editor = sPref.edit();
                                editor.putString("admob_appId", adController.get(0).getAdmob_appId());
                                editor.putString("admob_bannerId", adController.get(0).getAdmob_bannerId());
                                editor.putString("admob_afterpId", adController.get(0).getAdmob_afterpId());
                                editor.putBoolean("admobEnabled", adController.get(0).isAdmobEnabled());
                                editor.putBoolean("firebaseEnabled", adController.get(0).isFirebaseEnabled());
                                // commit writes to storage before returning, which happens before
                                // initAll reads the values back.
                                editor.commit();
                            }
                        }
                        initAll();
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        initAll();
                    }
                });
    }

    /**
     * Until the fetch ends, this screen sets no click handlers on its buttons, so taps on them do
     * nothing.
     */
    private void initAll() {
        if(sPref.getBoolean("firebaseEnabled", false)){
            new DialogCreator(this, 1);
        }
        if(sPref.getBoolean("admobEnabled", false)){
            admobInit();
        }
        mContinueBtn = findViewById(R.id.start);
        mContinueBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With AdMob off, or the ad not loaded yet, the user goes on at once.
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
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/"));
                startActivity(browserIntent);
            }
        });
    }

    private void changeActivity() {
        Intent intent = new Intent(MainActivity.this, OrderHereN2.class);
        startActivity(intent);
    }
}
