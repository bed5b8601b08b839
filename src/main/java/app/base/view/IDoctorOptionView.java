/*
 * View for loading and submitting options, with separate success and failure callbacks. It extends
 * raw IBaseView, so the inherited setData takes Object.
 */
package app.base.view;

import app.data.model.PerfectorgtionEntity;

public interface IDoctorOptionView extends IBaseView {

    void setDataSuccess(PerfectorgtionEntity entity);

    void setDataFail(String msg);

    void submitOptionSuccess(Object object);

    public void submitOptionFail(String msg);
}
