/*
 * Callback contract for a refreshable, paged list of NewCommonUsePrescriptionEntity templates,
 * with added callbacks for the user's joined organizations, template deletion and template detail.
 * Errors for organizations and deletion carry the Throwable and a message, while detail errors
 * carry only a message.
 */
package com.yx.tongjun.base.view;

import app.base.view.IRefreshAndLoadMoreView;
import app.data.model.NewCommonUsePrescriptionEntity;
import app.data.model.OrganizationEntity;
import app.data.model.PrescriptionsInfo;

import java.util.List;

public interface IPrescriptionTemplateView extends IRefreshAndLoadMoreView<NewCommonUsePrescriptionEntity> {

    /**
     * 获取我已加入的组织列表
     * @param list
     */
    void setMyJionOrg(List<OrganizationEntity> list);

    void showMyJionOrgError(Throwable error, String str);

    void setDeletePrescriptionTemplateData(Object data);

    void showDeletePrescriptionTemplateError(Throwable error, String str);
    /**
     * 处方模板详情
     * @param info
     */
    void setPreInfoDetail(PrescriptionsInfo info);

    void setPreInfoError(String errorMsg);
}
