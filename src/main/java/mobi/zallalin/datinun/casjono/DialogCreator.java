/*
 * Looks up a banner record in Firestore by a numeric id and, when one is found, shows its page in
 * a full-screen dialog placed at the bottom of the window. The constructor starts the query at
 * once. The success callback stores the URL and the close flag in fields that createDialog and its
 * WebViewClient read later, so building the object is all a caller does. If the query fails or
 * matches nothing, no dialog appears.
 */
package mobi.zallalin.datinun.casjono;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

public class DialogCreator {

    /**
     * Must be able to host a dialog window; every caller passes its own activity.
     */
    private Context mContext;
    private int mId;
    private String mUrl;
    private boolean showClose;

    public DialogCreator(Context mContext, int mId) {
        this.mContext = mContext;
        this.mId = mId;
        getUrl();
    }

    /**
     * Only the first returned document is used, so if several documents share one id, Firestore's
     * result order decides which one is shown.
     */
    private void getUrl() {
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        db.collection("banners").whereEqualTo("id", mId).get()
                .addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
                        List<BannerModel> banner = queryDocumentSnapshots.toObjects(BannerModel.class);
                        // With zero matches the callback ends here and no dialog is built.
                        if (banner != null && banner.size() != 0) {
                            if (banner.get(0) != null) {
                                mUrl = banner.get(0).getUrl();
                                showClose = banner.get(0).isShowClose();
                                Log.w("log", "onSuccess: " + banner.get(0).isShowClose());
                                createDialog();
                                return;
                            }
                        }
                    }
                });
    }

    private void createDialog() {
        // show() cannot attach a window to an Activity that has gone before the query returned.
        if (mContext instanceof Activity
                && (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed())) {
            return;
        }
        // The theme gives a full-screen dialog with no title. The transparent background set next
        // lets whatever the inflated layout leaves uncovered show through.
        final Dialog dialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if(dialog.getWindow() != null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        final View customView = LayoutInflater.from(mContext).inflate(R.layout.dialog_banner, null, false);
        final View close = customView.findViewById(R.id.close);
        final View progress = customView.findViewById(R.id.progress);
        final WebView webView = customView.findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // onPageFinished hides the progress view and reveals the WebView. It sets the close view
        // from showClose, which the query callback stored before this method ran.
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                if(showClose){
                    close.setVisibility(View.VISIBLE);
                }else{
                    close.setVisibility(View.GONE);
                }
            }
        });
        // Loading is asynchronous, and show() below does not wait for the page to finish.
        webView.loadUrl(mUrl);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing closes only the dialog; the host activity carries on unchanged.
                dialog.dismiss();
            }
        });
        dialog.setContentView(customView);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
