/*
 * Plain holder for an account type with an int id, a name and an int isShow value; the fields keep
 * Java defaults (0, null) until set.
 */
package app.data.model;

//账户类型
public class AccountTypeEntity {

    private int id;
    private String name;
    private int isShow;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
