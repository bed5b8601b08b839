/*
 * Declares six success and failure pairs: a DocInfoEntity list, schedules as a nested list of
 * PerferScheduleEntity, a weekly setting result, adding a seat, deleting a seat, and a list of
 * month strings. Every failure callback receives only a message string, never a Throwable.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.model.DocInfoEntity;
import app.data.model.PerferScheduleEntity;

import java.util.List;

public interface ISeatMessageManagerView extends IBaseView {
    void setDoctorlistSuccess(List<DocInfoEntity> data);
    void setDoctorlistfaile(String s);
    void setPerferScheduleSuccess(List<List<PerferScheduleEntity>> list);
    void setPerferSchedulefaile(String s);
    void setEveryweekSucess(Object o);
    void setEveryweekfaile(String s);
    void AddDocSeatSuccess(Object o);
    void AddDocSeatfaile(String s);
    void DelDocSeatSuccess(Object o);
    void DelDocSeatfaile(String s);
    void setDoctorMonthSuccess(List<String> o);
    void setDoctorMonthfaile(String s);
}
