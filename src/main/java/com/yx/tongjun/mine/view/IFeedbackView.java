/*
 * Binds the base view's data type to a FeedBackModel list and adds a submit callback.
 */
package com.yx.tongjun.mine.view;

import app.base.view.IBaseView;
import app.data.model.FeedBackModel;

import java.util.List;

public interface IFeedbackView extends IBaseView<List<FeedBackModel>> {
    void setSubmitFeedBack();
}
