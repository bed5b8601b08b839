/*
 * Carries text, image and link strings for several share and invite prompts, grouped by prefix:
 * sharePay, shareTreat, inviteDoc and invitePat, plus a standalone shareHost. Each group has a
 * Title, a Descr and an Image, and only sharePay also has its own Url field, so the other groups
 * have no link stored here. All fields are plain Strings with a getter and setter and start as
 * null.
 */
package app.data.model;

/**
 * 分享
 */

public class ShareInfoEntity {

    private String sharePayTitle;
    private String sharePayDescr;
    private String sharePayImage;
    private String sharePayUrl;
    private String shareTreatTitle;
    private String shareTreatDescr;
    private String shareTreatImage;
    /**
     * shareHost belongs to no group; nothing in this class combines it with the other fields, so
     * any link built from it is assembled by whoever reads it.
     */
    private String shareHost;
    /**
     * The two invite groups mirror each other field for field: Doc and Pat each have a Title, a
     * Descr and an Image.
     */
    private String inviteDocTitle;
    private String inviteDocDescr;
    private String inviteDocImage;
    private String invitePatTitle;
    private String invitePatDescr;
    private String invitePatImage;

    /**
     * Getters and setters are ordered alphabetically rather than by group, so the three or four
     * pieces of one prompt are spread across the class.
     */
    public String getInviteDocDescr() {
        return inviteDocDescr;
    }

    public String getInviteDocImage() {
        return inviteDocImage;
    }

    public String getInviteDocTitle() {
        return inviteDocTitle;
    }

    public String getInvitePatDescr() {
        return invitePatDescr;
    }

    public String getInvitePatImage() {
        return invitePatImage;
    }

    public String getInvitePatTitle() {
        return invitePatTitle;
    }

    public String getShareHost() {
        return shareHost;
    }

    public String getSharePayDescr() {
        return sharePayDescr;
    }

    public String getSharePayImage() {
        return sharePayImage;
    }

    public String getSharePayTitle() {
        return sharePayTitle;
    }

    public String getSharePayUrl() {
        return sharePayUrl;
    }

    public String getShareTreatDescr() {
        return shareTreatDescr;
    }

    public String getShareTreatImage() {
        return shareTreatImage;
    }

    public String getShareTreatTitle() {
        return shareTreatTitle;
    }

    /**
     * Setters store the value as given with no trimming or null check; a null here simply leaves
     * that piece of the prompt unset.
     */
    public void setInviteDocDescr(String inviteDocDescr) {
        this.inviteDocDescr = inviteDocDescr;
    }

    public void setInviteDocImage(String inviteDocImage) {
        this.inviteDocImage = inviteDocImage;
    }

    public void setInviteDocTitle(String inviteDocTitle) {
        this.inviteDocTitle = inviteDocTitle;
    }

    public void setInvitePatDescr(String invitePatDescr) {
        this.invitePatDescr = invitePatDescr;
    }

    public void setInvitePatImage(String invitePatImage) {
        this.invitePatImage = invitePatImage;
    }

    public void setInvitePatTitle(String invitePatTitle) {
        this.invitePatTitle = invitePatTitle;
    }

    public void setShareHost(String shareHost) {
        this.shareHost = shareHost;
    }

    public void setSharePayDescr(String sharePayDescr) {
        this.sharePayDescr = sharePayDescr;
    }

    public void setSharePayImage(String sharePayImage) {
        this.sharePayImage = sharePayImage;
    }

    public void setSharePayTitle(String sharePayTitle) {
        this.sharePayTitle = sharePayTitle;
    }

    public void setSharePayUrl(String sharePayUrl) {
        this.sharePayUrl = sharePayUrl;
    }

    public void setShareTreatDescr(String shareTreatDescr) {
        this.shareTreatDescr = shareTreatDescr;
    }

    public void setShareTreatImage(String shareTreatImage) {
        this.shareTreatImage = shareTreatImage;
    }

    public void setShareTreatTitle(String shareTreatTitle) {
        this.shareTreatTitle = shareTreatTitle;
    }
}
