/*
 * Callback contract for a diagnosis-detail screen: one method receives the loaded
 * DiagnosisDetailEntity, the other an error message string.
 */
package com.yx.tongjun.base.view;

import app.base.view.IBaseView;
import app.data.model.DiagnosbingyinEntity;
import app.data.model.DiagnosisDetailEntity;

public interface IDiagnosisDetailView extends IBaseView<DiagnosbingyinEntity> {

    void getDiagnosisDetailSucess(DiagnosisDetailEntity data);
    void getDiagnosisDetailError(String str);

}
