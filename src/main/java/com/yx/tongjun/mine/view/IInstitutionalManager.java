/*
 * Extends the expert base view with one callback that receives an InstitutionalManagerRespVO.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseExpertView;
import app.data.response.InstitutionalManagerRespVO;

public interface IInstitutionalManager extends IBaseExpertView {
    void setrespdata(InstitutionalManagerRespVO vo);
}
