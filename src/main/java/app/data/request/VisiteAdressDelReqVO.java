package app.data.request;

/**
 * vid is a String here, as in VisiteAddressEntity, though VisiteEntity holds it as an int (devisit).
 */
public class VisiteAdressDelReqVO {

    private String vid;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
