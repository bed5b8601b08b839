package app.data.request;

/**
 * id of the account card to remove (delAccount). It is null when the screen was opened without an
 * "id" extra; nothing here checks it.
 */
public class DelAccountCardReqVO {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
