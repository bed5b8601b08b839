/*
 * Pairs success callbacks for an image upload, a UserInfoEntity fetch and a submit with failure
 * callbacks. Only the upload failure also receives a Throwable.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.model.UserInfoEntity;
import app.data.response.ImageUploadRespVO;

public interface IDoctorInfoNextView extends IBaseView {
    void getImageUploadData(ImageUploadRespVO vo);
    void getDocinfoSucess(UserInfoEntity entity);
    void getDocinfofaile(String s);
    void submitSucess(Object o);
    void submitfaile(String s);
    void setImageUploadError(Throwable e, String s);
}
