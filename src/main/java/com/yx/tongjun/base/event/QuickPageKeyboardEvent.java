/*
 * Carries a type code, a key string and a herb entity as public mutable fields.
 */
package com.yx.tongjun.base.event;

import app.data.model.HerbsInformationEntity;

/**
 * 使用键盘在新快速开方页面添加中药
 */
public class QuickPageKeyboardEvent {

    public int type;

    public String key;

    public HerbsInformationEntity entity;

}
