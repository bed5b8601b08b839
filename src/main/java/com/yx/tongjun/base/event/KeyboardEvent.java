/*
 * Plain holder of a type code, a key string and a herb entity.
 */
package com.yx.tongjun.base.event;

import app.data.model.HerbsInformationEntity;

public class KeyboardEvent {

    public int type;

    public String key;

    public HerbsInformationEntity entity;
}
