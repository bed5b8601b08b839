package com.yx.tongjun.base.runtimepermissions;

/**
 *
 * 定义权限授权结果的常量。
 */
enum Permissions {
    /** 授予 */
    GRANTED,
    /** 拒绝 */
    DENIED,
    /** 未找到 */
    NOT_FOUND
}
