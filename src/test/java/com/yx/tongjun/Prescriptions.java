package com.yx.tongjun;

import android.app.Activity;

import com.yx.tongjun.base.presenter.DetailsMedicalCasesPresenter;
import com.yx.tongjun.base.presenter.ElectronicPrescriptionPresenter;
import com.yx.tongjun.base.presenter.PatientAddressPresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import app.base.BaseObserver;
import app.base.activity.BaseActivity;
import app.data.model.CrudedJson;
import app.data.model.MedicalTreatmentEntity;
import app.data.model.PatientInfoEntity;
import app.data.request.BalancePayReqVO;
import app.data.request.CreateMorePrescriptionReqVO;
import app.data.request.PatientAddressReqVO;
import app.data.response.AddMedicalCaseRespVO;
import app.data.response.BaseResponseVO;

/**
 * Medical cases come from prescriptions written in the app: this submits them the way
 * ElectronicPrescriptionActivity does, through ElectronicPrescriptionPresenter.addCollMedicalOrder_v2,
 * and pays them from the doctor's balance as MedicalCasesDetailActivity does.
 */
public final class Prescriptions {

    private Prescriptions() {
    }

    /**
     * The patient's delivery address in Beijing, entered as ElectronicPrescriptionActivity's
     * address screen does (PatientAddressPresenter.editNewShippingAddress); returns its pid (or,
     * from addressEntity, the address as the server returned it).
     */
    public static String address(BaseActivity screen, String name, String tel) {
        return addressEntity(screen, name, tel).getPid();
    }

    public static PatientInfoEntity addressEntity(BaseActivity screen, String name, String tel) {
        PatientAddressReqVO vo = new PatientAddressReqVO();
        vo.setPname(name);
        vo.setP_tel(tel);
        vo.setAddress("朝阳路1号");
        vo.setCode_p("110000");
        vo.setCode_c("110100");
        vo.setCode_a("110105");
        AtomicReference<PatientInfoEntity> address = new AtomicReference<>();
        PatientAddressPresenter.editNewShippingAddress(screen, vo, new BaseObserver<PatientInfoEntity>(screen) {
            @Override
            public void onSuccess(BaseResponseVO<PatientInfoEntity> resp) {
                address.set(resp.getData());
            }
        });
        AppRun.await(() -> address.get() != null);
        return address.get();
    }

    /**
     * One submission for a patient (express delivery by address pid, or pickup when pid is null)
     * with one prescription of two doses per herb set; a herb is "name:unit price:weight".
     * Returns the mid of the submission's first case.
     */
    public static String write(BaseActivity screen, String patient, String complaint, String fee, String pid,
                        String[]... herbSets) {
        return write(screen, new CreateMorePrescriptionReqVO(), patient, complaint, fee, pid, herbSets);
    }

    /**
     * As ElectronicPrescriptionActivity writes for a patient's booking (its 在线开方 / 派单送药): the
     * submission carries the booking's oor_id, o_id and p_uid.
     */
    public static String writeFor(BaseActivity screen, MedicalTreatmentEntity booking, String[]... herbSets) {
        CreateMorePrescriptionReqVO vo = new CreateMorePrescriptionReqVO();
        vo.setOor_id(booking.getOor_id());
        vo.setO_id(booking.getO_id());
        vo.setP_uid(booking.getP_uid());
        return write(screen, vo, booking.getName(), "", "0", null, herbSets);
    }

    private static String write(BaseActivity screen, CreateMorePrescriptionReqVO vo, String patient, String complaint,
                                String fee, String pid, String[]... herbSets) {
        vo.setPatient_name(patient);
        vo.setPatient_sex("女");
        vo.setPatient_age_year("36");
        vo.setPatient_age_month("");
        vo.setM_ctx(complaint);
        vo.setM_cost(fee);
        vo.setNew_m_note("饭后温服");
        vo.setPhar_notes("");
        vo.setPatient_visible(2);
        vo.setFymx_isshow(1);
        vo.setNum_isshow(1);
        vo.setCfjsf(0);
        vo.setPat_id(pid);
        vo.setDispatching_type(pid == null ? "2" : "1");
        vo.setExpress_type(pid == null ? 0 : 1);
        vo.setExpress(pid == null ? "" : "顺丰速运");
        List<CreateMorePrescriptionReqVO.MoJsonBean> moJson = new ArrayList<>();
        for (String[] herbs : herbSets) {
            CreateMorePrescriptionReqVO.MoJsonBean bean = new CreateMorePrescriptionReqVO.MoJsonBean();
            bean.setPy_id("1");
            bean.setPy_name("同君大药房");
            bean.setFull_m_data("汤药");
            bean.setNumofbags("2");
            bean.setM_num("2");
            bean.setM_take("内服");
            List<CrudedJson> list = new ArrayList<>();
            for (String herb : herbs) {
                String[] p = herb.split(":");
                CrudedJson h = new CrudedJson();
                h.setName(p[0]);
                h.setUnit("g");
                h.setUnit_price(p[1]);
                h.setWeight(p[2]);
                list.add(h);
            }
            CreateMorePrescriptionReqVO.MoJsonBean.PreJsonBean pre = new CreateMorePrescriptionReqVO.MoJsonBean.PreJsonBean();
            pre.setPname("");
            pre.setPctx("");
            pre.setPre_is_commonly("0");
            pre.setCommonly_preName("");
            pre.setCruded_json(list);
            bean.setPreJson(pre);
            moJson.add(bean);
        }
        vo.setMoJson(moJson);
        return submit(screen, vo);
    }

    /**
     * Cases for the patient, one per prescription, each of 3 doses of 10 g 黄芪 at 0.50 (15.00
     * materials) with the doctor's fee; returns the first one's mid (the others follow it).
     */
    public static String writeCases(Activity screen, String patient, String symptom, String fee, int prescriptions) {
        CrudedJson herb = new CrudedJson();
        herb.setName("黄芪");
        herb.setUnit("g");
        herb.setUnit_price("0.50");
        herb.setWeight("10");
        CreateMorePrescriptionReqVO.MoJsonBean.PreJsonBean pre = new CreateMorePrescriptionReqVO.MoJsonBean.PreJsonBean();
        pre.setCruded_json(Collections.singletonList(herb));
        CreateMorePrescriptionReqVO.MoJsonBean mo = new CreateMorePrescriptionReqVO.MoJsonBean();
        mo.setM_num("3");
        mo.setM_pic("");
        mo.setPreJson(pre);
        CreateMorePrescriptionReqVO vo = new CreateMorePrescriptionReqVO();
        vo.setPatient_name(patient);
        vo.setM_ctx(symptom);
        vo.setM_cost(fee);
        vo.setDispatching_type("2");
        vo.setMoJson(Collections.nCopies(prescriptions, mo));
        return submit((BaseActivity) screen, vo);
    }

    /** Submits the prescriptions (addCollMedicalOrder_v2); returns the mid of the first case. */
    public static String submit(BaseActivity screen, CreateMorePrescriptionReqVO vo) {
        AtomicReference<String> mid = new AtomicReference<>();
        ElectronicPrescriptionPresenter.addCollMedicalOrder_v2(screen, vo, new BaseObserver<AddMedicalCaseRespVO>(screen) {
            @Override
            public void onSuccess(BaseResponseVO<AddMedicalCaseRespVO> resp) {
                mid.set(resp.getData().getMid());
            }
        });
        AppRun.await(() -> mid.get() != null);
        return mid.get();
    }

    /** Pays the case in full by the coupon (cuId, or "") and the doctor's balance. */
    public static void payByBalance(Activity screen, String mid, String cuId, String coupon, String balance) {
        BalancePayReqVO vo = new BalancePayReqVO();
        vo.setMid(mid);
        vo.setCuId(cuId);
        vo.setPay_coupon(coupon);
        vo.setPay_balance(balance);
        vo.setPay_money("0.00");
        vo.setIsNotPay("1");
        AtomicBoolean paid = new AtomicBoolean();
        DetailsMedicalCasesPresenter.BalancePayment(screen, vo, new BaseObserver<Object>((BaseActivity) screen) {
            @Override
            public void onSuccess(BaseResponseVO<Object> resp) {
                paid.set(true);
            }
        });
        AppRun.await(paid::get);
    }
}
