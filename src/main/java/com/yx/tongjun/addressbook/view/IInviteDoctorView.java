/*
 * Raw IBaseView extension adding one callback for doctor search results.
 */
package com.yx.tongjun.addressbook.view;

import app.base.view.IBaseView;
import app.data.response.SearchDoctorRespVO;

public interface IInviteDoctorView extends IBaseView {

    void setrespdata(SearchDoctorRespVO vo);

}
