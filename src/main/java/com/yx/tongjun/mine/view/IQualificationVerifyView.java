/*
 * Combines the submit, image upload and PerfectorgtionEntity callbacks with their failure
 * counterparts. The same signatures appear split between IPerfectorgtionView and
 * IPerferDetailsView, so one screen class can satisfy all three interfaces.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.model.PerfectorgtionEntity;
import app.data.response.ImageUploadRespVO;
import app.data.response.PerfectorSubmitRespVO;

public interface IQualificationVerifyView extends IBaseView {
    void submitSucess(PerfectorSubmitRespVO vo);
    void submitFaile(String s);
    void getImageUploadData(ImageUploadRespVO vo);
    void setImageUploadError(Throwable e, String s);
    void setPerfectorgtion(PerfectorgtionEntity model);
    void showPerfectorerror(Throwable e, String s);


}
