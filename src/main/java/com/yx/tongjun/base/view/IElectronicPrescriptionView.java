/*
 * Callback contract for an image upload: the response arrives as an ImageUploadRespVO, and a
 * failure arrives as a Throwable plus an error code string.
 */
package com.yx.tongjun.base.view;

import app.base.view.IBaseView;
import app.data.response.ImageUploadRespVO;

public interface IElectronicPrescriptionView extends IBaseView<String>{
    /**
     * 获取图片上传的返回数据
     * @param type
     */
    void getImageUploadData (ImageUploadRespVO type);

    void setImageUploadError(Throwable error, String errorCode);
}
