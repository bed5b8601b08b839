package app.data.request;

/**
 * Carries no fields: getFeedBack is posted as an empty JSON object and the server answers the
 * feedback of the user the request headers name.
 */
public class FeedbackReqVO {
}
