/*
 * View contract that receives a list of art class entities as title data.
 */
package com.yx.tongjun.view;

import app.data.model.ArtClassEntity;

import java.util.List;

public interface IArtClassTitleView {
    void setTitleData(List<ArtClassEntity> data);
}
