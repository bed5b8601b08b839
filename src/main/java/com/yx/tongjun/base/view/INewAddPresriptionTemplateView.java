/*
 * Callback contract for a prescription-template editor: herb-library data and template-save
 * results each have a success method and an error method that takes the Throwable and a message.
 */
package com.yx.tongjun.base.view;

import app.base.view.IBaseView;
import app.data.model.BaseHerbsEntity;

public interface INewAddPresriptionTemplateView extends IBaseView<String> {
    /**
     * 获取常用药材数据
     * @param baseH
     */
    void getHerbsLibraryData(BaseHerbsEntity baseH);

    void setHerbsLibraryError(Throwable e, String errorMsg);

    /**
     * 设置完成
     * @param data
     */
    void setChangePrescriptionTemplateData(Object data);

    void setChangePrescriptionTemplateError(Throwable e, String errorMsg);
}
