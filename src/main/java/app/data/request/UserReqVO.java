package app.data.request;

/**
 * Body of getUserInfo. Nothing in the app fills one, so it carries no fields.
 */
public class UserReqVO {
}
