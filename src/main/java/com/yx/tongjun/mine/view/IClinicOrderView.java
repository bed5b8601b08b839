/*
 * Declares the callbacks a presenter uses to deliver list results, an order detail, a settings
 * submit result and per-day patient sums. Both list callbacks carry a boolean flag.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.model.MedicalTreatmentEntity;
import app.data.model.OrderPatientSumEntity;
import app.data.model.PerferorderDetailEntity;

import java.util.List;

public interface IClinicOrderView extends IBaseView {
    void perferdetailSuccess(List<MedicalTreatmentEntity> list, boolean b);
    void perferdetailfaile(Throwable e, String s,boolean BrefreOrLodmore);
    void perferorderdetailSuccess(PerferorderDetailEntity entity);
    void submitSetingSuccess(Object o);
    void SumPatientSuccess(List<OrderPatientSumEntity> list,String day);

}
