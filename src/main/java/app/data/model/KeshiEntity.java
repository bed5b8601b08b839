package app.data.model;

/**
 * One department from getTechnicalOffices. to_id is a String and is matched against the
 * comma-separated ids of the "keshilist" extra by equals.
 */
public class KeshiEntity {

    private String to_id;
    private String to_name;

    public String getTo_id() {
        return to_id;
    }

    public void setTo_id(String to_id) {
        this.to_id = to_id;
    }

    public String getTo_name() {
        return to_name;
    }

    public void setTo_name(String to_name) {
        this.to_name = to_name;
    }
}
