/*
 * View contract whose base type carries a list of function entities; the view also receives
 * scrolling picture data or its error, share info, and a person title response. A doctor state
 * arrives as a response object on success or as a string on failure.
 */
package com.yx.tongjun.view;

import app.base.view.IBaseView;
import app.data.model.FunctionEntity;
import app.data.model.PictureEntity;
import app.data.model.ShareInfoEntity;
import app.data.response.PersontitleGetRespVO;
import app.data.response.UserStateRespVO;

import java.util.List;

/** 
 * @FileName IHomefragmentView.java   
 * @Description: 首页加载数据View
 */

public interface IHomefragmentView extends IBaseView<List<FunctionEntity>>
{
	/**
	 * 设置循环滚动图片数据
	 * 
	 */
	void setAutoScrollPicData(List<PictureEntity> list);

	/**
	 * 显示滚动图片获取数据错误
	 * 
	 */
	void showAutoScrollPicError(Throwable e, String exception);

	/**
	 * 设置分享离信息
	 *
	 */
	void setShareInfoData(ShareInfoEntity shareInfoEntity);

	/**
	 * 返回体量积分titile展示
	 *
	 */
	void setPersonTitle(PersontitleGetRespVO persontitleGetRespVO);



	void setDocStateSuccess(UserStateRespVO entity);

	void setDocStateFail(String s);

}
