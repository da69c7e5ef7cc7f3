package mobi.zallalin.datinun.casjono;

/**
 * Firestore bean for one "banners" document, read by DialogCreator. toObjects needs the public
 * no-arg constructor and the get/set pairs, and the field names must match the document keys.
 */
public class BannerModel {

    private String url;
    /**
     * A document without a showClose key leaves this false, the same as showClose set to false.
     */
    private boolean showClose;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }
}
