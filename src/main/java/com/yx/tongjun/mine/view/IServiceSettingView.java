/*
 * Binds the base data type to Object and overloads setServiceSuccess: one version takes a
 * ServiceSetconRespVo, the other an Object plus a string.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.response.ServiceSetconRespVo;

public interface IServiceSettingView extends IBaseView<Object> {
    void setServiceSuccess(ServiceSetconRespVo ste);
    void setServiceSuccess(Object o,String Check);
    void setServiceFailure(String s);
}
