/*
 * Groups the shipping-address requests as static helpers: express types, phone-check rules,
 * address-book search, address edits and searches, province-city-area data, and adding, editing or
 * deleting address-book entries. Each method builds its request body, gets an HttpApi through the
 * inherited createApi, subscribes on a new thread and observes on the main thread, leaving all
 * result handling to the caller's Observer. The class keeps no state and has no view.
 */
package com.yx.tongjun.base.presenter;

import android.content.Context;

import app.base.presenter.AbsPresenter;
import app.data.model.PatientAddressEntity;
import app.data.request.AddressSearchReqVO;
import app.data.request.PatientAddressReqVO;
import app.data.request.ShippingAddressBookReqVO;
import app.data.request.UpdateDBAddressReqVO;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.HashMap;

public class PatientAddressPresenter extends AbsPresenter {

    public static void getExpressType(Context context, Observer observer) {

        createApi(context).getExpressType()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public static void getTelCheckRegular(Context context, Observer observer) {

        createApi(context).getTelCheckRegular()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    public static void shippingAddressBook(Context context, String keywords, Observer observer) {
        // keywords is wrapped in a ShippingAddressBookReqVO instead of a map and passed to
        // setKeywords as given.
        ShippingAddressBookReqVO shippingAddressBookReqVO = new ShippingAddressBookReqVO();
        shippingAddressBookReqVO.setKeywords(keywords);
        createApi(context).shippingAddressBook(shippingAddressBookReqVO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void editNewShippingAddress(Context context, PatientAddressReqVO reqVO, Observer observer) {
        createApi(context).editNewShippingAddress(reqVO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getAddressSearch(Context context, AddressSearchReqVO reqVO, Observer observer) {
        // Address search calls the API's seachNewShippingAddress, not shippingAddressBook.
        createApi(context).seachNewShippingAddress(reqVO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void getProvinceCityArea(Context context, UpdateDBAddressReqVO updateDBAddressReqVO, Observer observer) {


        // The caller supplies the complete UpdateDBAddressReqVO; this method adds nothing to it.
        createApi(context).getProvinceCityArea(updateDBAddressReqVO)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }

    /**
     * Adding and editing use one endpoint, with the entity itself as the request body.
     */
    public static void addOrEditSaBook(Context context, PatientAddressEntity patientAddressEntity, Observer observer) {
        createApi(context).addOrEditSaBook(patientAddressEntity)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public static void deleteSaBook(Context context, String sabId, Observer observer) {
        HashMap<String, Object> map = new HashMap<>();
        // Deletion sends only the entry id, under the key sab_id.
        map.put("sab_id", sabId);
        createApi(context).deleteSaBook(map)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
