package app.data.request;

/**
 * uid of another doctor. The same request serves getDoctorInfo and inviteJoinOrganization.
 */
public class DocdetailReqVO {

    private String uid;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
