/*
 * Callback contract that a screen showing one medical case implements, so the code loading its
 * data can report back discussion and logistics details, payment results, medication edits and
 * unpaid-order lookups, with separate methods for failures. Most failure callbacks receive only a
 * message string, while setCommonFail and ModifyMedicalCaseError also receive the Throwable.
 */
package com.yx.tongjun.base.view;

import app.base.view.IBaseView;
import app.data.model.AliPayRespVO;
import app.data.model.DetailsMedicalDiscussEntity;
import app.data.model.DetailsMedicalLogisticsEntity;
import app.data.model.WechatPayRespVO;
import app.data.model.YiAnDetailEntity;
import app.data.response.AddMedicalCaseRespVO;
import app.data.response.GetNotPayOrderRespVO;

/**
 * YiAnDetailEntity is the type argument given to IBaseView, and setTiaofangData takes the same
 * entity type.
 */
public interface IDetailsMedicalCasesView extends IBaseView<YiAnDetailEntity> {

    /**
     * 调方详情
     * @param data
     */
    void setDetailsMedicalCasesDisData(DetailsMedicalDiscussEntity data);

    /**
     * 物流信息
     * @param data
     */
    void setDetailsMedicalCasesLogistData(DetailsMedicalLogisticsEntity data);


    /**
     * 获取支付数据
     * @param data
     */
    void setCommonData(String data);

    /**
     * 共用的请求失败
     * @param error
     * @param flag
     */
    void setCommonFail(Throwable error, String flag);


    /**
     * 修改用药信息
     * @param data
     */
    void getModifyMedicalCaseData(AddMedicalCaseRespVO data);

    /**
     * 修改用药信息失败
     * @param error
     * @param json
     */
    void ModifyMedicalCaseError(Throwable error, String json);


    void setPayData(AliPayRespVO data);

    void GetpayError(String error);

    void WchatPaySucess(WechatPayRespVO data);


    void WchatPayFaile(String error);

    void setTiaofangData(YiAnDetailEntity d);


    /**
     * 发送信息请求成功（获取数据）
     */
    public void sendToPatInterfaceSuccess();
    void getNotPayOrder(GetNotPayOrderRespVO data);

    void getNotPayOrderFail(String error);
}
