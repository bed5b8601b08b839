package app.data.response;

/**
 * Answer of the uploads (uploadPic, getChuFangpic, getFacepic, newsgetRenZhengpic, upDualSigna) and
 * of delimitPriceDualSigna. fileName is the stored picture's name, which callers send back as is.
 */
public class ImageUploadRespVO {

    private String fileName;

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
