/*
 * Plain Gson-bound set of string settings for the app, reached through AppConfig.getAppinfo(): a
 * version id, terms and FAQ links, a contact value and two ad strings.
 */
package tr.norbelor.wallet.entities;

public class AppInfo {
    /**
     * Every value is a string, versionId included, so a numeric version check must parse it first.
     * A key missing from the JSON leaves its field null.
     */
    private String versionId;
    private String tosUrl;
    private String faqUrl;

    private String contactUs;

    private String admob;
    private String admobnative;

    public String getContactUs() {
        return contactUs;
    }

    public void setContactUs(String contactUs) {
        this.contactUs = contactUs;
    }

    public String getFaqUrl() {
        return faqUrl;
    }

    public void setFaqUrl(String faqUrl) {
        this.faqUrl = faqUrl;
    }

    public String getTosUrl() {
        return tosUrl;
    }

    public void setTosUrl(String tosUrl) {
        this.tosUrl = tosUrl;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(String versionId) {
        this.versionId = versionId;
    }

    public String getAdmob() {
        return admob;
    }

    public void setAdmob(String admob) {
        this.admob = admob;
    }

    public String getAdmobnative() {
        return admobnative;
    }

    public void setAdmobnative(String admobnative) {
        this.admobnative = admobnative;
    }
}
