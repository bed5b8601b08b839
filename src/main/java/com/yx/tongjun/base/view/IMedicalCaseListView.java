/*
 * Callback contract for a refreshable, paged list of medical-case orders. It extends
 * IRefreshAndLoadMoreView with callbacks for list data tagged by a type string, for image or video
 * upload and signature results, for success or error on cancel, refund and delete, and for row
 * updates identified by an int position.
 */
package com.yx.tongjun.base.view;

import app.base.view.IRefreshAndLoadMoreView;
import app.data.response.FatherListItemRespVO;
import app.data.response.ImageUploadRespVO;
import app.data.response.ShowSignRespVO;

public interface IMedicalCaseListView extends IRefreshAndLoadMoreView {
    void data(FatherListItemRespVO data, String type);

    void showError(Throwable error, String json);

    /**
     * 获取图片上传的返回数据
     */
    void getImageUploadData (ImageUploadRespVO type, String videoOrPhoto);


    /**
     * 修改订单数据源
     */
    void UpdateCancelOrderView (int position);


    void GetSign(ShowSignRespVO data, String videoOrPhoto);



    /**
     * 修改订单数据源--权益退款中
     */
    void UpdateRefundView (int position);


  /**
     * 拒绝
     * @param str
     */
   void CancelRefundViewError(String str);


    /**
     * 删除订单的详情接口
     */
    void deleteOrderSucess(Object hanzi, int data);

    void deleteOrderfaile(String str);
}
