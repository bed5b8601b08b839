package app.data.response;

/**
 * Verification state of the doctor (getState). state is a String; only "2" means verified.
 */
public class UserStateRespVO {

    private String state;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
