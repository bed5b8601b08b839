package app.data.request;

/**
 * One feedback message (addFeedBack). ctx is the same name FeedBackModel uses for the text.
 */
public class FeedbackAddReqVO {

    private String ctx;

    public String getCtx() {
        return ctx;
    }

    public void setCtx(String ctx) {
        this.ctx = ctx;
    }
}
