/*
 * Declares five success and failure pairs: image upload, loading a DocDetailEntity, updating the
 * head image, updating personal info, and a join request that returns InviteDoctorJoinRespVO. Only
 * the image upload failure carries a Throwable; every other failure gets just a message string.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.model.DocDetailEntity;
import app.data.response.ImageUploadRespVO;
import app.data.response.InviteDoctorJoinRespVO;

public interface IDoctorView extends IBaseView {
    void getImageUploadData(ImageUploadRespVO vo);
    void setImageUploadError(Throwable e, String s);
    void setUserinfosucess(DocDetailEntity entity);
    void setUserinfofaile(String s);
    void updateUserHeadfaile(String s);
    void updateUserHeadSucess(Object o);
    void updatePersonInfosucess(Object o);
    void updatePersonInfofaile(String s);
    void joinedDoctionfaile(String s);
    void joinedDoctionSucess(InviteDoctorJoinRespVO vo);

}
