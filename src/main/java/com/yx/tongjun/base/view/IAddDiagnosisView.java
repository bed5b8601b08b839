package com.yx.tongjun.base.view;

import app.base.view.IBaseView;
import app.data.model.DiacrisisConfigEntity;
import app.data.model.DiagnosisDetailEntity;
import app.data.response.AddDiagnosisRespVO;
import app.data.response.ImageUploadRespVO;
import app.data.response.TempDiagnosisRespVO;

/**
 * 添加诊次
 */
public interface IAddDiagnosisView extends IBaseView {

    /**
     * 诊次 配置
     * @param config
     */
    void setDiacrisisConfig (DiacrisisConfigEntity config);

    /**
     * 诊次配置请求失败
     * @param error
     */
    void setDiacrisisConfigfaile(String error);

    /**
     * 图片上传数据
     * @param attachbeanlist
     */
    void getImageUploadData (ImageUploadRespVO attachbeanlist);

    /**
     * 图片上传请求失败
     * @param error
     * @param errorCode
     */
    void setImageUploadError(Throwable error, String errorCode);

    /**
     * 提交新增数据
     * @param data
     * @param json
     */
    void setSubitAddSucess(AddDiagnosisRespVO data, String json);

    /**
     * 提交 新增数据 失败
     * @param str
     */
    void setSubitAddfaile(String error, String str);

    /**
     * 提交 修改 数据成功
     * @param data
     */
    void setSubitEditSucess(AddDiagnosisRespVO data);

    /**
     * 提交 修改 数据失败
     * @param str
     */
    void setSubitEditfaile(String str);


    /**
     * 获取 诊次详情 成功
     * @param data
     */
    void getDiagnosisDetailSucess(DiagnosisDetailEntity data);

    /**
     * 获取诊次详情 失败
     * @param str
     */
    void getDiagnosisDetailError(String str);

    /**
     * Success callback for the temporary diagnosis request. Its failure counterpart below takes
     * only a message string, not a Throwable.
     */
    void gettempdiacrisissucess(TempDiagnosisRespVO data);

    /**
     * Failure counterpart of gettempdiacrisissucess. Unlike setImageUploadError, it receives a
     * plain message and no error code.
     */
    void gettempdiacrisisfaile(String str);


    /**
     * 删除的详情接口
     */
    void getdelfaile(String str);


    /**
     * 删除的详情接口
     */
    void getdelsucess(Object data);
}
