/*
 * View callbacks for an app update entity with a retry count, plus herbs library and base herbs
 * library results, each paired with an error callback taking the throwable and a message.
 */
package com.yx.tongjun.view;

import app.base.view.IBaseView;
import app.data.model.BaseHerbsEntity;
import app.data.model.HerbsLibraryEntity;
import app.data.model.UpdateEntity;

/**
 * @FileName com.yx.tongjun.view.IHomeView.java
 */

public interface IHomeView extends IBaseView {
    void setUpdateApp(UpdateEntity updateEntity, int retry);

    void getHerbsLibraryData(HerbsLibraryEntity data);
    void getBaseHerbsLibraryData(BaseHerbsEntity baseHerbsEntity);
    void setHerbsLibraryError(Throwable throwable, String message);
    void setBaseHerbsLibraryError(Throwable throwable, String message);
}
