/*
 * Carries one public orderInfo string, accessed directly with no getter or setter; it is null
 * until assigned.
 */
package app.data.model;

/**
 * 功能描述：支付宝返回结果
 */
public class AliPayRespVO {
    public String orderInfo;
}
