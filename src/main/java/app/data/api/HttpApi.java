package app.data.api;

import app.data.model.AccountEntity;
import app.data.model.AddressBookModel;
import app.data.model.AddressExpressTypeEntity;
import app.data.model.AddressMsgEntity;
import app.data.model.AddressSearchEntity;
import app.data.model.AliPayRespVO;
import app.data.model.ArtClassEntity;
import app.data.model.BaseHerbsEntity;
import app.data.model.CashwithdrawaldetailEntity;
import app.data.model.ChineseMedicalentryBean;
import app.data.model.ConvertTypeEntity;
import app.data.model.CouponEntity;
import app.data.model.DetailsMedicalCaseQcodeEntity;
import app.data.model.DetailsMedicalDiscussEntity;
import app.data.model.DetailsMedicalLogisticsEntity;
import app.data.model.DiacrisisConfigEntity;
import app.data.model.DiagnosisDetailEntity;
import app.data.model.DocDetailEntity;
import app.data.model.DocInfoEntity;
import app.data.model.DrugstoEntity;
import app.data.model.FeedBackModel;
import app.data.model.FreightRulesEntity;
import app.data.model.FunctionEntity;
import app.data.model.HerbsLibraryEntity;
import app.data.model.HonorDisHistoryEntity;
import app.data.model.HonorInformationEntity;
import app.data.model.InvatiteQrcodeEntity;
import app.data.model.InviateFriendsEntity;
import app.data.model.InviteRecordEntity;
import app.data.model.InvoiceEntity;
import app.data.model.KeliBrandEntity;
import app.data.model.KeshiEntity;
import app.data.model.MedicalTreatmentEntity;
import app.data.model.MessageActListEntity;
import app.data.model.MessageListEntity;
import app.data.model.MoneyEntity;
import app.data.model.MsgCenterEntity;
import app.data.model.MsgListEntity;
import app.data.model.NewCommonUsePrescriptionEntity;
import app.data.model.NewPycrudedJsonInfo;
import app.data.model.OrderPatientSumEntity;
import app.data.model.OrganizationEntity;
import app.data.model.PatientAddressEntity;
import app.data.model.PatientInfoEntity;
import app.data.model.PatientInformationEntity;
import app.data.model.PerfectorgtionEntity;
import app.data.model.PerferScheduleEntity;
import app.data.model.PerferorderDetailEntity;
import app.data.model.PharNotetemplateEntity;
import app.data.model.PictureEntity;
import app.data.model.PreData;
import app.data.model.PreLibraryEntity;
import app.data.model.PrescriptionClassificationEntity;
import app.data.model.PrescriptionsInfo;
import app.data.model.SeatDetailsEntity;
import app.data.model.ShareInfoEntity;
import app.data.model.StatisticsEntity;
import app.data.model.Typeprice;
import app.data.model.TypepriceChildren;
import app.data.model.UpdateEntity;
import app.data.model.UserInfoEntity;
import app.data.model.UserRatioEntity;
import app.data.model.VisiteAddressEntity;
import app.data.model.VisiteEntity;
import app.data.model.WallEntity;
import app.data.model.WechatPayRespVO;
import app.data.model.YiAnDetailEntity;
import app.data.model.YzTmpEntity;
import app.data.model.address.AddressEntity;
import app.data.request.AddAmountReqVO;
import app.data.request.AddDiagnosisReqVO;
import app.data.request.AddDocSeatReqVO;
import app.data.request.AddMedicalCaseReqVO;
import app.data.request.AddMedicalnewCaseReqVO;
import app.data.request.AddressBookReqVO;
import app.data.request.AddressSearchReqVO;
import app.data.request.BalancePayReqVO;
import app.data.request.BasePageReqVO;
import app.data.request.BillReqVO;
import app.data.request.CashCashDetailReqVO;
import app.data.request.ChineseMedicalentryReqVO;
import app.data.request.CouponReqVO;
import app.data.request.CreateMorePrescriptionReqVO;
import app.data.request.CreatePrescriptionReqVO;
import app.data.request.DelAccountCardReqVO;
import app.data.request.DelDocSeatReqVO;
import app.data.request.DeletePrescriptionTemplateReqVO;
import app.data.request.DetailsMedicalLogisticsReqVO;
import app.data.request.DiagnosisDetialReqVO;
import app.data.request.DocdetailReqVO;
import app.data.request.DoctorInfoNextReqVO;
import app.data.request.DoctorInfoReqVO;
import app.data.request.DoctorOptionReqVo;
import app.data.request.EditDiagnosisReqVO;
import app.data.request.EveryWeekReqVO;
import app.data.request.FeedbackAddReqVO;
import app.data.request.FeedbackReqVO;
import app.data.request.FreightRulesReqVO;
import app.data.request.GetNewHerbsinfoReqVO;
import app.data.request.GetNotPayOrderReqVO;
import app.data.request.GetPrescriptionsInfoReqVO;
import app.data.request.HandleInviteReqVO;
import app.data.request.HonorDisHistoryReqVO;
import app.data.request.InviateFriendsDetailsReqVO;
import app.data.request.InviteRecordReqVO;
import app.data.request.InvoiceReqVO;
import app.data.request.LoginReqVO;
import app.data.request.MedicalCaseCancelOrderReqVO;
import app.data.request.MedicalCaseDeleteReqVO;
import app.data.request.MedicalCaseReqVO;
import app.data.request.MedicaltreatmentReqVO;
import app.data.request.MessageListReqVO;
import app.data.request.ModifyHeapicReqVO;
import app.data.request.ModifyPwdReqVO;
import app.data.request.MoneyDetailReqVO;
import app.data.request.MoneyReqVO;
import app.data.request.MsgListReqVO;
import app.data.request.MsgReqVO;
import app.data.request.NewPrescriptionReqVO;
import app.data.request.OrderPatientSumReqVO;
import app.data.request.PatientAddressReqVO;
import app.data.request.PatientInformationReqVO;
import app.data.request.PayReqVO;
import app.data.request.PerfectorSubmitReqVO;
import app.data.request.PerfectorgtionReqVO;
import app.data.request.PerferOrderEveryReqVO;
import app.data.request.PerferScheduleReqVO;
import app.data.request.PersonalDetailCancelOrderReqVO;
import app.data.request.PersontitltSubmitReqVO;
import app.data.request.PrescriptionReqVO;
import app.data.request.RegistReqVO;
import app.data.request.ResetPasswordReqVO;
import app.data.request.SearchDoctorReqVO;
import app.data.request.SeatDetailsReqVO;
import app.data.request.SecretKeyReqVO;
import app.data.request.SendNumReqVO;
import app.data.request.SendToWchartReqVO;
import app.data.request.ServiceSettingReqVO;
import app.data.request.ShippingAddressBookReqVO;
import app.data.request.TelIsRegisterReqVO;
import app.data.request.UpdateDBAddressReqVO;
import app.data.request.UpdateReqVO;
import app.data.request.UserReqVO;
import app.data.request.VisiteAddressAddReqVO;
import app.data.request.VisiteAddressSaveReqVO;
import app.data.request.VisiteAdressDelReqVO;
import app.data.request.WithdrawCashReqVO;
import app.data.request.doctorMonSchedulReqVO;
import app.data.request.exchangeCouponReqVO;
import app.data.response.AddDiagnosisRespVO;
import app.data.response.AddMedicalCaseRespVO;
import app.data.response.BaseResponseVO;
import app.data.response.CouponListRespVO;
import app.data.response.FatherListItemRespVO;
import app.data.response.GetNotPayOrderRespVO;
import app.data.response.GetOnorOffEmkfRespVO;
import app.data.response.GetOnorOffRespVO;
import app.data.response.GetyzConfigRespVO;
import app.data.response.ImageUploadRespVO;
import app.data.response.InstitutionalManagerRespVO;
import app.data.response.InviteDoctorJoinRespVO;
import app.data.response.IsCanWithdrawRespVO;
import app.data.response.PerfectorSubmitRespVO;
import app.data.response.PersontitleGetRespVO;
import app.data.response.SearchDoctorRespVO;
import app.data.response.SecretKeyRespVO;
import app.data.response.ServiceSetconRespVo;
import app.data.response.ShowSignRespVO;
import app.data.response.TelIsRegisterRespVO;
import app.data.response.TelIsTrueRespVO;
import app.data.response.TempDiagnosisRespVO;
import app.data.response.UserRespVO;
import app.data.response.UserStateRespVO;
import app.data.response.WithdrawCashRespVO;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.adapter.rxjava3.Result;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

//retrofit2 使用rxjava3的接口
public interface HttpApi {

    //发送短信
    @POST("getSendNum")
    Observable<Result<BaseResponseVO<Object>>>
    getSendNum(@Body SendNumReqVO reqVO);
    //验证手机是否已经存在
    @POST("seachTel")
    Observable<Result<BaseResponseVO<TelIsRegisterRespVO>>>
    seachTel(@Body TelIsRegisterReqVO reqVO);

    //验证手机是否已经存在
    @POST("seachTel_v2")
    Observable<Result<BaseResponseVO<String >>>
    seachTel_v2(@Body TelIsRegisterReqVO reqVO);
    //获取手机号校验规则
    @POST("getTelCheckRegular")
    Observable<Result<BaseResponseVO<TelIsTrueRespVO>>>
    getTelCheckRegular();
    //注册
    @POST("newRegist")
    Observable<Result<BaseResponseVO<Object>>>
    newRegist(@Body RegistReqVO reqVO);
    //登录
    @POST("newLogin")
    Observable<Result<BaseResponseVO<UserInfoEntity>>>
    newLogin(@Body LoginReqVO reqVO);
    //退出登录
    @POST("logout")
    Observable<Result<BaseResponseVO<Object>>>
    logout();
    //获取用户信息
    @POST("getDoctorUserInfo")
    Observable<Result<BaseResponseVO<UserInfoEntity>>>
    getDoctorUserInfo();
    //医生更新个人信息
    @POST("newUpdateUserById")
    Observable<Result<BaseResponseVO<Object>>>
    newUpdateUserById(@Body DoctorInfoReqVO reqVO);

    //邀请好友
    @POST("inviteWeb")
    Observable<Result<BaseResponseVO<InviateFriendsEntity>>>
    inviteWeb();

    //邀请好友列表
    @POST("inviteList")
    Observable<Result<BaseResponseVO<List<InviateFriendsEntity.InviateFriendBean>>>>
    inviteList(@Body InviateFriendsDetailsReqVO reqVO);

    //分享信息
    @POST("shareInfo")
    Observable<Result<BaseResponseVO<ShareInfoEntity>>>
    shareInfo();

    //修改密码
    @POST("updatePassBycode")
    Observable<Result<BaseResponseVO<Object>>>
    updatePassBycode(@Body ResetPasswordReqVO reqVO);
    //医生更新个人信息
    @POST("newUpdateUserById")
    Observable<Result<BaseResponseVO<Object>>>
    newUpdateUserById(@Body ModifyHeapicReqVO reqVO);
    //医生修改密码
    @POST("newUpdateUserById")
    Observable<Result<BaseResponseVO<Object>>>
    newUpdateUserById(@Body ModifyPwdReqVO reqVO);
    //上传图片
    //用@Multipart标注时是直接传文件，还可以随便传其他数据
    @Multipart
    @POST("uploadPic")
    Observable<Result<BaseResponseVO<ImageUploadRespVO>>>
    uploadPic( @Part MultipartBody.Part file, @Part("type") RequestBody requestBody);

    @Multipart
    @POST("getChuFangpic")
    Observable<Result<BaseResponseVO<ImageUploadRespVO>>>
    getChuFangpic( @Part MultipartBody.Part file, @Part("type") RequestBody requestBody);

    @Multipart
    @POST("getFacepic")
    Observable<Result<BaseResponseVO<ImageUploadRespVO>>>
    getFacepic( @Part MultipartBody.Part file, @Part("type") RequestBody requestBody);

    /**
     * Another picture upload. A failed transfer, such as a connection dropped partway through a
     * large file, reaches the subscriber as a Result whose isError() is true and whose error()
     * holds the exception, not through onError. A reply in which the server refuses the upload
     * still arrives as a response, and its status and BaseResponseVO body have to be checked
     * separately.
     */
    @Multipart
    @POST("newsgetRenZhengpic")
    Observable<Result<BaseResponseVO<ImageUploadRespVO>>>
    newsgetRenZhengpic( @Part MultipartBody.Part file, @Part("type") RequestBody requestBody);

    //上传签名
    @Multipart
    @POST("upDualSigna")
    Observable<Result<BaseResponseVO<ImageUploadRespVO>>>
    upDualSigna( @Part MultipartBody.Part file, @Part("type") RequestBody requestBody);

    //获取签名
    @POST("getDualSigna")
    Observable<Result<BaseResponseVO<ShowSignRespVO>>>
    getDualSigna();
    //提交反馈
    @POST("addFeedBack")
    Observable<Result<BaseResponseVO<Object>>>
    addFeedBack(@Body FeedbackAddReqVO reqVO);
    //获取反馈列表
    @POST("getFeedBack")
    Observable<Result<BaseResponseVO<List<FeedBackModel>>>>
    getFeedBack(@Body FeedbackReqVO reqVO);
    //查询用户余额  和现金账户余额
    @POST("getMoney")
    Observable<Result<BaseResponseVO<WallEntity>>>
    getMoney();
    //提现
    @POST("withdrawCash")
    Observable<Result<BaseResponseVO<WithdrawCashRespVO>>>
    withdrawCash(@Body WithdrawCashReqVO reqVO);
    //用户账单
    @POST("withdrawNew")
    Observable<Result<BaseResponseVO<List<CashwithdrawaldetailEntity>>>>
    withdrawNew(@Body CashCashDetailReqVO reqVO);
    //查询优惠券
    @POST("getCouponList")
    Observable<Result<BaseResponseVO<CouponListRespVO>>>
    getCouponList(@Body CouponReqVO reqVO);

    //查询优惠券
    @POST("getUsableCouponList")
    Observable<Result<BaseResponseVO<List<CouponEntity>>>>
    getUsableCouponList(@Body CouponReqVO reqVO);

    //兑换优惠券
    @POST("exchangeCoupon")
    Observable<Result<BaseResponseVO<Object>>>
    exchangeCoupon(@Body exchangeCouponReqVO reqVO);

    //首页导航接口
    @POST("getIndexMenu")
    Observable<Result<BaseResponseVO<List<FunctionEntity>>>>
    getIndexMenu();
    //首页Bar接口
    @POST("getBanner")
    Observable<Result<BaseResponseVO<List<PictureEntity>>>>
    getBanner();
    //获取用户状态
    @POST("getState")
    Observable<Result<BaseResponseVO<UserStateRespVO>>>
    getState();
    //获取秘钥
    @POST("getSecretKey")
    Observable<Result<BaseResponseVO<SecretKeyRespVO>>>
    getSecretKey(@Body SecretKeyReqVO reqVO);
    // 在线客服接口
    @POST("getServiceSetcon")
    Observable<Result<BaseResponseVO<ServiceSetconRespVo>>>
    getServiceSetcon();
    //删除订单
    @POST("orderAppDel")
    Observable<Result<BaseResponseVO<Object>>>
    orderAppDel(@Body MedicalCaseDeleteReqVO reqVO);
    //取消订单
    @POST("cancellationOrder")
    Observable<Result<BaseResponseVO<Object>>>
    cancellationOrder(@Body MedicalCaseCancelOrderReqVO reqVO);
    //取消订单
    @POST("cancellationOrder")
    Observable<Result<BaseResponseVO<Object>>>
    cancellationOrder(@Body PersonalDetailCancelOrderReqVO reqVO);
    //确认用药
    @POST("medicationConfir")
    Observable<Result<BaseResponseVO<FatherListItemRespVO>>>
    medicationConfir(@Body MedicalCaseDeleteReqVO reqVO);
    //修改寄药地址
    @POST("editNewShippingAddress")
    Observable<Result<BaseResponseVO<PatientInfoEntity>>>
    editNewShippingAddress(@Body PatientAddressReqVO reqVO);
    //查询寄药地址列表
    @POST("shippingAddressBook")
    Observable<Result<BaseResponseVO<List<PatientAddressEntity>>>>
    shippingAddressBook(@Body ShippingAddressBookReqVO reqVO);
    //获取快递类型
    @POST("getExpressType")
    Observable<Result<BaseResponseVO<List<AddressExpressTypeEntity>>>>
    getExpressType();
    /**
     * Unlike most calls here, the body is a raw HashMap. The keys and value types the server
     * expects are fixed only by the callers that fill the map, so a misspelled key still compiles
     * and is sent as written. The converter writes the whole map as a single object of key-value
     * pairs.
     */
    @POST("getNewPycrudedJsonInfo")
    Observable<Result<BaseResponseVO<NewPycrudedJsonInfo>>>
    getNewPycrudedJsonInfo(@Body HashMap<String,Object> map);

    //查询会诊详情
    @POST("medicalOrderInfo_v2")
    Observable<Result<BaseResponseVO<YiAnDetailEntity>>>
    medicalOrderInfo_v2(@Body HashMap<String,Object> map);
    //查询医案列表
    @POST("getMedicalOrderLists")
    Observable<Result<BaseResponseVO<List<YiAnDetailEntity>>>>
    getMedicalOrderLists(@Body MedicalCaseReqVO reqVO);
    //查询未支付订单
    @POST("getNotPayOrder")
    Observable<Result<BaseResponseVO<GetNotPayOrderRespVO>>>
    getNotPayOrder(@Body GetNotPayOrderReqVO reqVO);
//查询患者信息
    @POST("getNewSuffererInfo")
    Observable<Result<BaseResponseVO<PatientInformationEntity>>>
    getNewSuffererInfo(@Body HashMap<String,Object> map);

    //查询二维码分享处方
    @POST("shareMoQrcode")
    Observable<Result<BaseResponseVO<DetailsMedicalCaseQcodeEntity>>>
    shareMoQrcode(@Body HashMap<String,Object> map);
//查询评论数据
    @POST("getCommentByMid")
    Observable<Result<BaseResponseVO<DetailsMedicalDiscussEntity>>>
    getCommentByMid(@Body HashMap<String,Object> map);
    //查询物流信息
    @POST("getLogisticsNew")
    Observable<Result<BaseResponseVO<DetailsMedicalLogisticsEntity>>>
    getLogisticsNew(@Body DetailsMedicalLogisticsReqVO reqVO);
    //查询配送须知
    @POST("getFreightRules")
    Observable<Result<BaseResponseVO<FreightRulesEntity>>>
    getFreightRules(@Body FreightRulesReqVO reqVO);

    //查询接诊记录
    @POST("doctorOrgOrderRecord")
    Observable<Result<BaseResponseVO<List<MedicalTreatmentEntity>>>>
    doctorOrgOrderRecord(@Body SeatDetailsReqVO reqVO);
    //查询机构配置信息
    @POST("orgConfigInfo")
    Observable<Result<BaseResponseVO<PerferorderDetailEntity>>>
    orgConfigInfo();
    //查询患者在科室诊室的接诊记录
    @POST("doctorOrgOrderRecord")
    Observable<Result<BaseResponseVO<List<MedicalTreatmentEntity>>>>
    doctorOrgOrderRecord(@Body MedicaltreatmentReqVO reqVO);
    //机构患者统计
    @POST("orgPatStatistics")
    Observable<Result<BaseResponseVO<InstitutionalManagerRespVO>>>
    orgPatStatistics();
    //机构周患者统计
    @POST("orgWeekOrderStatistics")
    Observable<Result<BaseResponseVO<List<OrderPatientSumEntity>>>>
    orgWeekOrderStatistics(@Body OrderPatientSumReqVO reqVO);
    //查询统计数据
    @POST("getStatistics ")
    Observable<Result<BaseResponseVO<StatisticsEntity>>>
    getStatistics(@Body HashMap<String, Object> map);
    //机构配置
    @POST("orgConfig")
    Observable<Result<BaseResponseVO<Object>>>
    orgConfig(@Body PerferorderDetailEntity reqVO);
    //机构当天接诊记录
    @POST("orgDayOrderRecord")
    Observable<Result<BaseResponseVO<List<MedicalTreatmentEntity>>>>
    orgDayOrderRecord(@Body PerferOrderEveryReqVO reqVO);
    //获取省市区
    @POST("getProvinceCityArea")
    Observable<Result<BaseResponseVO<AddressEntity>>>
    getProvinceCityArea(@Body UpdateDBAddressReqVO reqVO);
    //订单会诊提单
    @POST("addMedicalOrder")
    Observable<Result<BaseResponseVO<Object>>>
    addMedicalOrder(@Body PatientInformationReqVO reqVO);
    //新版版单
    @POST("addMedicalOrder")
    Observable<Result<BaseResponseVO<AddMedicalCaseRespVO>>>
    addMedicalOrder(@Body AddMedicalnewCaseReqVO reqVO);
    //新版版单
    @POST("addMedicalOrder")
    Observable<Result<BaseResponseVO<AddMedicalCaseRespVO>>>
    addMedicalOrder(@Body AddMedicalCaseReqVO reqVO);

    //查询医生当天排班
    @POST("doctorDaySchedulingInfo")
    Observable<Result<BaseResponseVO<List<List<PerferScheduleEntity>>>>>
    doctorDaySchedulingInfo(@Body PerferScheduleReqVO reqVO);

    //添加处方
    @POST("addPrescription_v2")
    Observable<Result<BaseResponseVO<String>>>
    addPrescription_v2(@Body CreatePrescriptionReqVO reqVO);

    //根据类型获取诊疗费详情列表
    @POST("getNewDrugstoList")
    Observable<Result<BaseResponseVO<ArrayList<DrugstoEntity>>>>
    getNewDrugstoList(@Body HashMap<String, Object> map);

    //根据诊疗项名称获取数据详情
    @POST("getNewOneDrugsto")
    Observable<Result<BaseResponseVO<DrugstoEntity>>>
    getNewOneDrugsto(@Body HashMap<String, Object> map);

    //获取药材信息
    @POST("getNewDrugno")
    Observable<Result<BaseResponseVO<BaseHerbsEntity>>>
    getNewDrugno(@Body HashMap<String, Object> map);

    //获取品牌列表
    @POST("getBrandLists")
    Observable<Result<BaseResponseVO<List<KeliBrandEntity>>>>
    getBrandLists(@Body HashMap<String, Object> map);
//查询诊断详情
    @POST("diacrisisInfo")
    Observable<Result<BaseResponseVO<DiagnosisDetailEntity>>>
    diacrisisInfo(@Body DiagnosisDetialReqVO reqVO);
    //查询临时诊断
    @POST("tempDiacrisisId")
    Observable<Result<BaseResponseVO<TempDiagnosisRespVO>>>
    tempDiacrisisId();
    //删除临时诊断
    @POST("deletTempDiacrisis")
    Observable<Result<BaseResponseVO<Object>>>
    deletTempDiacrisis();
    //添加或修改诊断
    @POST("addAndEditDiacrisis")
    Observable<Result<BaseResponseVO<AddDiagnosisRespVO>>>
    addAndEditDiacrisis(@Body AddDiagnosisReqVO reqVO);
    //添加或修改诊断
    @POST("addAndEditDiacrisis")
    Observable<Result<BaseResponseVO<AddDiagnosisRespVO>>>
    addAndEditDiacrisis(@Body EditDiagnosisReqVO reqVO);


    /**
     * Sends a serialized request object rather than a multipart form, yet parses the reply as
     * ImageUploadRespVO, the same type the picture uploads return, so callers read its result the
     * same way as after an upload. It reuses MedicalCaseDeleteReqVO, the body type of orderAppDel
     * and medicationConfir, so a field added to that class for this call is also sent by those
     * two.
     */
    @POST("delimitPriceDualSigna")
    Observable<Result<BaseResponseVO<ImageUploadRespVO>>>
    delimitPriceDualSigna(@Body MedicalCaseDeleteReqVO reqVO);

    //微信支付下单
    @POST("appPayPlaceAnOrder")
    Observable<Result<BaseResponseVO<WechatPayRespVO>>>
    appPayPlaceAnOrderWechat(@Body PayReqVO reqVO);
    //支付宝支付下单
    @POST("appPayPlaceAnOrder")
    Observable<Result<BaseResponseVO<AliPayRespVO>>>
    appPayPlaceAnOrderAlipay(@Body PayReqVO reqVO);

    //余额支付
    @POST("BalancePayment")
    Observable<Result<BaseResponseVO<Object>>>
    BalancePayment(@Body BalancePayReqVO reqVO);
    /**
     * 获取邀请患者二维码
     */
    @POST("invitePatientQrcode")
    Observable<Result<BaseResponseVO<InvatiteQrcodeEntity>>> invitePatientQrcode();


    //消息中心列表
    @POST("messageCenterList")
    Observable<Result<BaseResponseVO<MsgCenterEntity>>>
    messageCenterList();
    //微信推送
    @POST("wxTuisong")
    Observable<Result<BaseResponseVO<Object>>>
    wxTuisong(@Body SendToWchartReqVO reqVO);

    //发送给患者
    @POST("sendToPatInterface")
    Observable<Result<BaseResponseVO<String>>>
    sendToPatInterface(@Body HashMap<String, Object> map);


    //获取常用处方分类
    @POST("getPreClassList")
    Observable<Result<BaseResponseVO<List<PrescriptionClassificationEntity>>>>
    getPreClassList();
    //查询权重  权重占比
    @POST("getUserRatio")
    Observable<Result<BaseResponseVO<UserRatioEntity>>>
    getUserRatio();
//设置转账类型
    @POST("setConvertType")
    Observable<Result<BaseResponseVO<Object>>>
    setConvertType(@Body ConvertTypeEntity entity);
    /**
     * Reads back what setConvertType sets. Both calls use ConvertTypeEntity, one as the request
     * body and the other as the parsed data, so a field added to that class changes both what is
     * sent and what is read. This call sends no body of its own.
     */
    @POST("getConvertType")
    Observable<Result<BaseResponseVO<ConvertTypeEntity>>>
    getConvertType();
    /**
     * Sends a BillReqVO and declares its data as Object, so the parsed payload has no fixed type
     * and callers cannot use it without casting. The list call below it, getKpOrderList, takes a
     * different request type, InvoiceReqVO, so the two requests share no fields through a common
     * class.
     */
    @POST("addInvoice")
    Observable<Result<BaseResponseVO<Object>>>
    addInvoice(@Body BillReqVO reqVO);
    //查询发票列表
    @POST("getKpOrderList")
    Observable<Result<BaseResponseVO<List<InvoiceEntity>>>>
    getKpOrderList(@Body InvoiceReqVO reqVO);
    //查询新版本
    @POST("getNewVersion")
    Observable<Result<BaseResponseVO<UpdateEntity>>>
    getNewVersion(@Body UpdateReqVO reqVO);
    //荣誉列表
    @POST("honorList")
    Observable<Result<BaseResponseVO<List<HonorDisHistoryEntity>>>>
    honorList(@Body HonorDisHistoryReqVO reqVO);

    //荣誉信息
    @POST("honorInformation")
    Observable<Result<BaseResponseVO<HonorInformationEntity>>>
    honorInformation();
    //文章分类
    @POST("getArticleClass")
    Observable<Result<BaseResponseVO<List<ArtClassEntity>>>>
    getArticleClass();
    //文章
    @POST("getArticleByType")
    Observable<Result<BaseResponseVO<List<ChineseMedicalentryBean>>>>
    getArticleByType(@Body ChineseMedicalentryReqVO reqVO);
    //查询公共权重
    @POST("getCommunalRatio")
    Observable<Result<BaseResponseVO<Double>>>
    getCommunalRatio();
//查看发邀请的列表
    @POST("orgInviteDocList")
    Observable<Result<BaseResponseVO<List<InviteRecordEntity>>>>
    orgInviteDocList(@Body InviteRecordReqVO reqVO);

    //提交多处方订单
    @POST("addCollMedicalOrder_v2")
    Observable<Result<BaseResponseVO<AddMedicalCaseRespVO>>>
    addCollMedicalOrder_v2(@Body CreateMorePrescriptionReqVO reqVO);

    //新增就诊方式
    @POST("addVisitByUid")
    Observable<Result<BaseResponseVO<Object>>>
    addVisitByUid(@Body VisiteAddressSaveReqVO reqVO);
//查询就诊方式
    @POST("getVisitByUid")
    Observable<Result<BaseResponseVO<List<VisiteEntity>>>>
    getVisitByUid();
    //删除就诊方式
    @POST("devisit")
    Observable<Result<BaseResponseVO<Object>>>
    devisit(@Body VisiteAdressDelReqVO reqVO);
    //新增地址
    @POST("addVisitAddressByUid")
    Observable<Result<BaseResponseVO<Object>>>
    addVisitAddressByUid(@Body VisiteAddressAddReqVO   reqVO);
    //查询地址
    @POST("getVisitAddressByUid")
    Observable<Result<BaseResponseVO<List<VisiteAddressEntity>>>>
    getVisitAddressByUid();
    //同步消息
    @POST("emSynchroMsg")
    Observable<Result<BaseResponseVO<Object>>>
    emSynchroMsg(@Body MsgReqVO reqVO);
    //查询开关状态
    @POST("getOnorOff")
    Observable<Result<BaseResponseVO<GetOnorOffRespVO>>>
    getOnorOff();
    //查询客服开关状态
    @POST("getOnorOffEmkf")
    Observable<Result<BaseResponseVO<GetOnorOffEmkfRespVO>>>
    getOnorOffEmkf();

//获取搜索地址
    @POST("getZsSeachUrl")
    Observable<Result<BaseResponseVO<String>>>
    getZsSeachUrl();
    //获取余额详情
    @POST("getWalletDetail")
    Observable<Result<BaseResponseVO<List<MoneyEntity>>>>
    getWalletDetail(@Body MoneyDetailReqVO reqVO);
//获取聊天未读数
    @POST("getChatNotReadCount")
    Observable<Result<BaseResponseVO<AddressMsgEntity>>>
    getChatNotReadCount();
//查询消息
    @POST("getEmMessageList")
    Observable<Result<BaseResponseVO<List<MsgListEntity >>>>
    getEmMessageList(@Body MsgListReqVO reqVO);
//新增 修改发送地址
    @POST("addOrEditSaBook")
    Observable<Result<BaseResponseVO<Object>>>
    addOrEditSaBook(@Body PatientAddressEntity reqVO);
//查询地址列表
    @POST("getAddressList")
    Observable<Result<BaseResponseVO<AddressBookModel>>>
    getAddressList(@Body AddressBookReqVO reqVO);
    //搜索寄送地址
    @POST("seachNewShippingAddress")
    Observable<Result<BaseResponseVO<List<AddressSearchEntity>>>>
    seachNewShippingAddress(@Body AddressSearchReqVO reqVO);
    //删除寄送地址彻底删除
    @POST("deleteSaBook")
    Observable<Result<BaseResponseVO<Object>>>
    deleteSaBook(@Body HashMap<String , Object> reqVO);
    //删除账户
    @POST("delAccount")
    Observable<Result<BaseResponseVO<Object>>>
    delAccount(@Body DelAccountCardReqVO reqVO);
    //查询账户列表
    @POST("getAccountLists")
    Observable<Result<BaseResponseVO<List<AccountEntity>>>>
    getAccountLists();
    //获取账户类型
    @POST("getAccountType")
    Observable<Result<BaseResponseVO<Object>>>
    getAccountType();
    //获取最新账户
    @POST("getNewAccount")
    Observable<Result<BaseResponseVO<AccountEntity>>>
    getNewAccount();
    //添加账户
    @POST("addAccount")
    Observable<Result<BaseResponseVO<Object>>>
    addAccount(@Body AddAmountReqVO reqVO);
    //查询优惠券和余额
    @POST("getCouponAndMoney")
    Observable<Result<BaseResponseVO<WallEntity>>>
    getCouponAndMoney(@Body MoneyReqVO reqVO);
    //获取医院班次信息
    @POST("myInOrgScheduling")
    Observable<Result<BaseResponseVO<List<SeatDetailsEntity>>>>
    myInOrgScheduling(@Body SeatDetailsReqVO reqVO);
    //获取机构医生列表
    @POST("organizationDoctorLists")
    Observable<Result<BaseResponseVO<List<DocInfoEntity>>>>
    organizationDoctorLists();
    //添加坐诊时间
    @POST("addDoctorScheduling")
    Observable<Result<BaseResponseVO<Object>>>
    addDoctorScheduling(@Body AddDocSeatReqVO reqVO);
    //我的加入机构
    @POST("myJionOrg")
    Observable<Result<BaseResponseVO<List<OrganizationEntity>>>>
    myJionOrg();
    //机构接受邀请跟拒绝邀请接口
    @POST("handleOrgInvite")
    Observable<Result<BaseResponseVO<Object>>>
    handleOrgInvite(@Body HandleInviteReqVO reqVO);
    //删除医嘱模板
    @POST("deleteYztmp")
    Observable<Result<BaseResponseVO<String>>>
    deleteYztmp(@Body HashMap<String,Object> reqVO);
    //增量获取处方
    @POST("getIncrementPre")
    Observable<Result<BaseResponseVO<PreLibraryEntity>>>
    getIncrementPre(@Body HashMap<String,Object> reqVO);
    //查询药品医嘱
    @POST("getpharNotetemplate")
    Observable<Result<BaseResponseVO<List<PharNotetemplateEntity>>>>
    getpharNotetemplate(@Body BasePageReqVO reqVO);

    //查询医嘱模板列表
    @POST("getyzTmplist")
    Observable<Result<BaseResponseVO<List<YzTmpEntity>>>>
    getyzTmplist(@Body BasePageReqVO reqVO);
    /**
     * Takes no body and returns GetyzConfigRespVO. Unlike getyzTmplist and getpharNotetemplate
     * just above it, this call is not paged, because no BasePageReqVO is sent with it.
     */
    @POST("getyzConfig")
    Observable<Result<BaseResponseVO<GetyzConfigRespVO>>>
    getyzConfig();


    //添加或修改药品医嘱
    @POST("addOreditpNotetemplate")
    Observable<Result<BaseResponseVO<String>>>
    addOreditpNotetemplate(@Body HashMap<String, Object> req);

    /**
     * Belongs with deleteYztmp and getyzTmplist. Like deleteYztmp, it takes an untyped HashMap and
     * returns String data. The keys it needs are set only by its callers, and the returned text
     * reaches them without any parsing beyond the BaseResponseVO wrapper.
     */
    @POST("addOreditYztmp")
    Observable<Result<BaseResponseVO<String>>>
    addOreditYztmp(@Body HashMap<String, Object> req);

    /**
     * Follows the same pattern as addOreditpNotetemplate, with an untyped map going in and String
     * data coming out. Nothing in this interface pushes changes to the client. A screen that shows
     * the paged list from getpharNotetemplate reflects a delete only after it calls that method
     * again.
     */
    @POST("delpharNotetemplate")
    Observable<Result<BaseResponseVO<String>>>
    delpharNotetemplate(@Body HashMap<String, Object> req);

//    查询获取科室
    @POST("getTechnicalOffices")
    Observable<Result<BaseResponseVO<List<KeshiEntity>>>>
    getTechnicalOffices();
    //添加机构
    @POST("addOrgInfo")
    Observable<Result<BaseResponseVO<PerfectorSubmitRespVO>>>
    addOrgInfo(@Body PerfectorSubmitReqVO reqVO);
    //查询机构
    @POST("organizationInfo")
    Observable<Result<BaseResponseVO<PerfectorgtionEntity>>>
    organizationInfo(@Body PerfectorgtionReqVO reqVO);
//查询诊断配置
    @POST("getDiacrisisConfig")
    Observable<Result<BaseResponseVO<DiacrisisConfigEntity>>>
    getDiacrisisConfig();
//获取应用设置
    @POST("getAppSetting")
    Observable<Result<BaseResponseVO<PersontitleGetRespVO>>>
    getAppSetting();
    //设置应用标题
    @POST("setAppTitle")
    Observable<Result<BaseResponseVO<PersontitleGetRespVO>>>
    setAppTitle(@Body PersontitltSubmitReqVO reqVO);
//删除排班
    @POST("delDoctorWeekScheduling")
    Observable<Result<BaseResponseVO<Object>>>
    delDoctorWeekScheduling(@Body DelDocSeatReqVO reqVO);
    //邀请医生加入机构
    @POST("inviteJoinOrganization")
    Observable<Result<BaseResponseVO<InviteDoctorJoinRespVO>>>
    inviteJoinOrganization(@Body DocdetailReqVO reqVO);

    //查询医生详情
    @POST("getDoctorInfo")
    Observable<Result<BaseResponseVO<DocDetailEntity>>>
    getDoctorInfo(@Body DocdetailReqVO reqVO);

    //搜索医生
    @POST("searchDoctor")
    Observable<Result<BaseResponseVO<SearchDoctorRespVO>>>
    searchDoctor(@Body SearchDoctorReqVO reqVO);

    //查询是否可以提现
    @POST("isCanWithdraw")
    Observable<Result<BaseResponseVO<IsCanWithdrawRespVO>>>
    isCanWithdraw();

    //注销用户
    @POST("userCancel")
    Observable<Result<BaseResponseVO<Object>>>
    userCancel();
//根据数据值查询三级
    @POST("getChildrenOftypeprice")
    Observable<Result<BaseResponseVO<ArrayList<TypepriceChildren>>>>
     getChildrenOftypeprice(@Body HashMap<String,Object> map);
//获取二级分类
    @POST("getTypepriceClass")
    Observable<Result<BaseResponseVO<ArrayList<Typeprice>>>>
    getTypepriceClass();
//医生月排班统计
    @POST("doctorMonSchedulStatistics")
    Observable<Result<BaseResponseVO<Object>>>
    doctorMonSchedulStatistics (@Body doctorMonSchedulReqVO reqVO);
//添加排班
    @POST("addDoctorWeekScheduling")
    Observable<Result<BaseResponseVO<Object>>>
    addDoctorWeekScheduling(@Body EveryWeekReqVO reqVO);

//机构查询信息邀请详情
    @POST("orgInviteInfo")
    Observable<Result<BaseResponseVO<PerfectorgtionEntity>>>
    orgInviteInfo (@Body DoctorOptionReqVo reqVO);
//查询处方列表
    @POST("getPrescriptions_v1")
    Observable<Result<BaseResponseVO<List<PreData>>>>
    getPrescriptions_v1 (@Body PrescriptionReqVO reqVO);
    //提交认证
    @POST("certification")
    Observable<Result<BaseResponseVO<Object>>>
    certification (@Body DoctorInfoNextReqVO reqVO);
    //增量获取药材信息
    @POST("getIncrementHerbsinfo_v2")
    Observable<Result<BaseResponseVO<HerbsLibraryEntity>>>
    getIncrementHerbsinfo_v2 (@Body GetNewHerbsinfoReqVO reqVO);
    //查询用户姓名医院科室
    @POST("getUserInfo")
    Observable<Result<BaseResponseVO<UserRespVO>>>
    getUserInfo (@Body UserReqVO reqVO);
    //医生配置接单方式
    @POST("setConsultation")
    Observable<Result<BaseResponseVO<Object>>>
    setConsultation (@Body ServiceSettingReqVO reqVO);
    //获取公告列表
    @POST("getAnnouncementList")
    Observable<Result<BaseResponseVO<List<MessageListEntity >>>>
    getAnnouncementList (@Body MessageListReqVO reqVO);
    //获取消息列表
    @POST("getMessageList")
    Observable<Result<BaseResponseVO<List<MessageListEntity >>>>
    getMessageList (@Body MessageListReqVO reqVO);
    //获取活动消息列表
    @POST("getActivityList")
    Observable<Result<BaseResponseVO<List<MessageActListEntity>>>>
    getActivityList(@Body MessageListReqVO reqVO);
// 获取常用处方列表
    @POST("getPrescriptions_v2")
    Observable<Result<BaseResponseVO<List<NewCommonUsePrescriptionEntity>>>>
    getPrescriptions_v2(@Body NewPrescriptionReqVO reqVO);
    //获取处方详情
    @POST("getPrescriptionsInfo_v2")
    Observable<Result<BaseResponseVO<PrescriptionsInfo>>>
    getPrescriptionsInfo_v2(@Body GetPrescriptionsInfoReqVO reqVO);
    //    删除处方模板
    @POST("delPreTemplate")
    Observable<Result<BaseResponseVO<Object>>>
    delPreTemplate(@Body DeletePrescriptionTemplateReqVO reqVO);

}
