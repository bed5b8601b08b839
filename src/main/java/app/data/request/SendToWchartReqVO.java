package app.data.request;

/**
 * Body of wxTuisong. Nothing in the app builds one, so it carries no fields.
 */
public class SendToWchartReqVO {
}
