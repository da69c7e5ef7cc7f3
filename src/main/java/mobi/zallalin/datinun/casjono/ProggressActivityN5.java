/*
 * Waiting screen with no button. It may show Firestore banner 5, then opens DoneActivityN6 by
 * itself after a fixed delay. Unlike the other screens it extends plain Activity and sets up no
 * AdMob ads.
 */
package mobi.zallalin.datinun.casjono;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

public class ProggressActivityN5 extends Activity {

    private Handler handler;
    private Runnable runnable;
    private SharedPreferences sPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_proggress_n5);

        sPref = getSharedPreferences("DATA", MODE_PRIVATE);
        if(sPref.getBoolean("firebaseEnabled", false)){
            new DialogCreator(this, 5);
        }

        // A Handler made this way binds to the looper of the thread running onCreate, the main
        // thread, so the runnable runs there.
        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                changeActivity();
            }
        };
        // 15000 ms = 15 s. The runnable is removed when the screen is destroyed.
        handler.postDelayed(runnable, 15000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this removal, leaving the screen early would still open DoneActivityN6 when the
        // delay ran out.
        handler.removeCallbacks(runnable);
    }

    private void changeActivity() {
        Intent intent  = new Intent(ProggressActivityN5.this, DoneActivityN6.class);
        startActivity(intent);
    }
}
