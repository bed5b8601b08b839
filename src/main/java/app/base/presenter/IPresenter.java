package app.base.presenter;

/**
 * presenter用于数据操作和数据管理
 */
public interface IPresenter {
}
