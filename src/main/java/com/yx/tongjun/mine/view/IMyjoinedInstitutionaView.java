/*
 * Declares a success callback that receives an OrganizationEntity list and a failure callback that
 * receives a message.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.model.OrganizationEntity;

import java.util.List;

public interface IMyjoinedInstitutionaView extends IBaseView {
    void setResDataSucess(List<OrganizationEntity> data);
    void setResDatafaile(String s);

}
