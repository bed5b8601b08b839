/*
 * Callbacks for loading a doctor list: success passes the entries, failure passes only an error
 * code string.
 */
package com.yx.tongjun.addressbook.view;

import app.base.view.IBaseView;
import app.data.model.DocInfoEntity;

import java.util.List;

public interface IMyStaffView extends IBaseView {

    void setDoctorlistSuccess(List<DocInfoEntity> docInfoEntities);

    void setDoctorlistfaile(String errorCode);

}
