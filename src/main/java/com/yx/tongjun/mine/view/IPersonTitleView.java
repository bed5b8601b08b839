/*
 * Declares callbacks for a fetched PersontitleGetRespVO, for a submit result that carries that
 * type plus a string, and for failure.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.response.PersontitleGetRespVO;

public interface IPersonTitleView extends IBaseView {
    void setPersonTitle(PersontitleGetRespVO vo);
    void setSubmitPersonTitle(PersontitleGetRespVO vo,String s);
    void setSubmitFaile(Throwable e, String s);
}
