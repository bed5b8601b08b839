/*
 * Callbacks for patient-information loading: one receives the entity, the other the error and
 * code.
 */
package com.yx.tongjun.addressbook.view;

import app.data.model.PatientInformationEntity;

public interface IChatView {

    void getPatInfoData(PatientInformationEntity patientInformationEntity);

    void showPatInfoError(Throwable e, String errorCode);

}
