/*
 * Raw IBaseView extension for image upload and sign display. Callbacks deliver the upload
 * response, the upload error and the sign data.
 */
package app.base.view;

import app.data.response.ImageUploadRespVO;
import app.data.response.ShowSignRespVO;

public interface ISignView extends IBaseView{
    void getImageUploadData(ImageUploadRespVO imageUploadRespVO);

    void setImageUploadError(Throwable e,String msg);

    void GetSign(ShowSignRespVO sign);

}
