/*
 * Manages a user's list of visit addresses: loading it, saving one and deleting one. Each is a
 * separate request passed to requestData with its own ResponseObserver. Results flow back through
 * IVisiteAddressView, and none of the three uses the loading hooks. Only the save path reports
 * failures to the view, while delete and load failures are only logged under TAG.
 */
package com.yx.tongjun.mine.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.ResponseObserver;
import app.data.api.HttpApi;
import app.data.model.VisiteAddressEntity;
import app.data.request.VisiteAddressSaveReqVO;
import app.data.request.VisiteAdressDelReqVO;

import com.blankj.utilcode.util.LogUtils;
import com.yx.tongjun.mine.view.IVisiteAddressView;

import java.util.List;

public class VisitAddressPresenter extends AbsPresenter {
private final String TAG=VisitAddressPresenter.class.getSimpleName();

    IVisiteAddressView view;
    HttpApi httpApi;
    Context context;
    public VisitAddressPresenter(Context context, IVisiteAddressView view) {
        super(context);
        this.view = view;
        this.context=context;
        httpApi = mApiManager.getHttpApi();
    }
   public void SaveVisiteAddress(VisiteAddressSaveReqVO visiteAddressSaveReqVO){
   ResponseObserver<Object>observer=new ResponseObserver<Object>(mContext) {
       @Override
       public void onStart() {

       }

       @Override
       public void onEnd() {

       }

       @Override
       public void onRespSuccess(Object data, boolean isHasNext) {
           view.SaveVisiteAddress(data);
       }

       @Override
       public void onRespErrorMessage(String errorMsg) {
           LogUtils.e(TAG,errorMsg);
           // A server error carries no exception, so a new empty Throwable is created to fit
           // showError's signature, with the message as the real payload.
           view.showError(new Throwable(),errorMsg);

       }

       @Override
       public void onException(Throwable e, String tipMsg) {
           LogUtils.e(TAG,tipMsg );
           view.showError(e,tipMsg);
       }

   };
       requestData(httpApi.addVisitByUid(visiteAddressSaveReqVO),observer);

   }
   /**
    * The position is not sent to the server; the success callback returns it with the reply so the
    * view can remove the matching row, e.g. deleting the item at index 2 calls
    * DelVisiteAddress(data, 2).
    */
   public void deleteVisiteAdress(VisiteAdressDelReqVO visiteAdressDelReqVO, int position){
    ResponseObserver<Object>observer =new ResponseObserver<Object>(mContext) {
        @Override
        public void onStart() {

        }

        @Override
        public void onEnd() {

        }

        @Override
        public void onRespSuccess(Object data, boolean isHasNext) {
            view.DelVisiteAddress(data,position);
        }

        @Override
        public void onRespErrorMessage(String errorMsg) {
            LogUtils.e(TAG,errorMsg);
        }

        @Override
        public void onException(Throwable e, String tipMsg) {
         LogUtils.e(TAG,tipMsg);
        }
    };
        requestData(httpApi.devisit(visiteAdressDelReqVO),observer);
   }

    /**
     * Success hands the whole list to SetVisiteAddress; on failure the view receives no call at
     * all.
     */
    public void getVisiteAddress(){
        ResponseObserver<List<VisiteAddressEntity>>observer=new ResponseObserver<List<VisiteAddressEntity>>(mContext) {
            @Override
            public void onStart() {

            }

            @Override
            public void onEnd() {

            }

            @Override
            public void onRespSuccess(List<VisiteAddressEntity> data, boolean isHasNext) {
               view.SetVisiteAddress(data);
            }

            @Override
            public void onRespErrorMessage(String errorMsg) {
                LogUtils.e(TAG,errorMsg);

            }

            @Override
            public void onException(Throwable e, String tipMsg) {
                LogUtils.e(TAG,tipMsg);
            }
        };
        requestData(httpApi.getVisitAddressByUid(),observer);
    }

}
