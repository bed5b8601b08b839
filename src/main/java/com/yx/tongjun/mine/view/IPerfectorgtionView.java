/*
 * Declares a submit callback with PerfectorSubmitRespVO and an image upload callback, each with a
 * failure counterpart. The upload failure also carries a Throwable.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.response.ImageUploadRespVO;
import app.data.response.PerfectorSubmitRespVO;

public interface IPerfectorgtionView extends IBaseView {
    void submitSucess(PerfectorSubmitRespVO vo);
    void submitFaile(String s);
    void getImageUploadData(ImageUploadRespVO vo);
    void setImageUploadError(Throwable e, String s);

}
