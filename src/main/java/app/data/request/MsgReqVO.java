/*
 * Wraps a list of Messagebean objects. The getter returns the same list reference the setter
 * received.
 */
package app.data.request;

import java.util.List;

public class MsgReqVO {
    private List<Messagebean> message;

    public List<Messagebean> getMessage() {
        return message;
    }

    public void setMessage(List<Messagebean> message) {
        this.message = message;
    }
}
