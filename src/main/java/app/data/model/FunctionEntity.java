/*
 * Describes one function entry: an int id, a string identifier, an image address, a deletion flag
 * and a title, with plain getters and setters.
 */
package app.data.model;

public class FunctionEntity {
    /**
     * id	int	Id
     * identif	string	功能id
     * imgUrl	string  图片地址
     * isdel	int	是否删除,0:否;1:是
     * title	string	名称
     */

    private int id;
    private String identif;
    private String imgUrl;
    /**
     * isdel is a primitive int, so an entry whose flag was never set reads 0, the not-deleted
     * value in the table above, and looks live.
     */
    private int isdel;
    private String title;

    public int getId() {
        return id;
    }

    public String getIdentif() {
        return identif;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public int getIsdel() {
        return isdel;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdentif(String identif) {
        this.identif = identif;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsdel(int isdel) {
        this.isdel = isdel;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
