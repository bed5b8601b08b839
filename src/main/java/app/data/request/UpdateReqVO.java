/*
 * Request bean carrying two strings, mobile and version_Name, each null until set. Because it is
 * marked @Deprecated, any use of the type draws a compiler deprecation warning.
 */
package app.data.request;

@Deprecated
public class UpdateReqVO {

    private String mobile;
    private String version_Name;

    public String getMobile() {
        return mobile;
    }

    public String getVersion_Name() {
        return version_Name;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setVersion_Name(String version_Name) {
        this.version_Name = version_Name;
    }
}
