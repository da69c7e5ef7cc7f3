/*
 * Holds the ad settings read from one Firestore document. MainActivity.getInfo fills it through
 * toObjects, which uses the no-argument constructor and the setters, then copies each getter's
 * value into the "DATA" preferences under a key spelled the same as the field.
 */
package mobi.zallalin.datinun.casjono;

public class AdControllerModel {

    /**
     * Firestore matches document fields by the accessor names, so isAdmobEnabled reads
     * "admobEnabled" and getAdmob_afterpId reads "admob_afterpId". Renaming an accessor changes
     * which document field fills it.
     */
    private boolean admobEnabled;
    private String admob_afterpId;
    private String admob_appId;
    private String admob_bannerId;
    private boolean firebaseEnabled;

    public boolean isAdmobEnabled() {
        return admobEnabled;
    }

    public void setAdmobEnabled(boolean admobEnabled) {
        this.admobEnabled = admobEnabled;
    }

    public String getAdmob_afterpId() {
        return admob_afterpId;
    }

    public void setAdmob_afterpId(String admob_afterpId) {
        this.admob_afterpId = admob_afterpId;
    }

    public String getAdmob_appId() {
        return admob_appId;
    }

    public void setAdmob_appId(String admob_appId) {
        this.admob_appId = admob_appId;
    }

    public String getAdmob_bannerId() {
        return admob_bannerId;
    }

    public void setAdmob_bannerId(String admob_bannerId) {
        this.admob_bannerId = admob_bannerId;
    }

    public boolean isFirebaseEnabled() {
        return firebaseEnabled;
    }

    public void setFirebaseEnabled(boolean firebaseEnabled) {
        this.firebaseEnabled = firebaseEnabled;
    }
}
