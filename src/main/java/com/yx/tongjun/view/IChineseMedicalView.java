package com.yx.tongjun.view;

import app.base.view.IRefreshAndLoadMoreView;
import app.data.model.ChineseMedicalentryBean;

/** 
 * @FileName IChineseMedicalView.java
 * @Description: 中医临床View
 */

public interface IChineseMedicalView extends IRefreshAndLoadMoreView<ChineseMedicalentryBean> {}
