/*
 * Single-field request carrying a faceimg string, which its accessors store and return without
 * change.
 */
package app.data.request;

public class ModifyHeapicReqVO {
    private String faceimg;

    public String getFaceimg() {
        return faceimg;
    }

    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }
}
