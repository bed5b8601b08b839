package app.data.request;

/**
 * pid of the prescription template to delete (delPreTemplate), the same pid PreData carries.
 */
public class DeletePrescriptionTemplateReqVO {

    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
