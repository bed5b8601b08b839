/*
 * Callback contract for a refreshable, paged patient list: patient information arrives with a
 * position and a list-type string, and errors arrive with the Throwable and a message.
 */
package com.yx.tongjun.base.view;

import app.base.view.IRefreshAndLoadMoreView;
import app.data.model.PatientInformationEntity;

public interface IMedicalTreatmentView extends IRefreshAndLoadMoreView {
    void getPatInfoData(PatientInformationEntity data, int pos, String typeList);

    void showPatInfoError(Throwable error, String s);
}
