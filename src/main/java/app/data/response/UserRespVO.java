package app.data.response;

/**
 * Answer of getUserInfo. Nothing reads its fields, so none are kept.
 */
public class UserRespVO {
}
