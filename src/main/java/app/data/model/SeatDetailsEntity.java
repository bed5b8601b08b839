/*
 * Four plain String fields with matching getters and setters; values come back exactly as set and
 * are null until set. Unlike several sibling classes it is not Serializable, so writing it to a
 * Java serialization stream throws NotSerializableException.
 */
package app.data.model;

public class SeatDetailsEntity {
    private String address;
    private String odd_id;
    private String schedulingTime;
    private String o_name;

    public String getAddress() {
        return address;
    }

    public String getO_name() {
        return o_name;
    }

    public String getOdd_id() {
        return odd_id;
    }

    public String getSchedulingTime() {
        return schedulingTime;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setO_name(String o_name) {
        this.o_name = o_name;
    }

    public void setOdd_id(String odd_id) {
        this.odd_id = odd_id;
    }

    public void setSchedulingTime(String schedulingTime) {
        this.schedulingTime = schedulingTime;
    }
}
