// Stand-in for Google Mobile Ads, which is not served.
package com.google.android.gms.ads;

public abstract class AdListener {

    /**
     * Only onAdClosed exists here; the real class has more callbacks.
     */
    public void onAdClosed() {
    }
}
