package com.valdanex.euroaming.ui.base;

/**
 * Generic presenter
 *
 * @param <V> MvpView associated with this presenter
 */
public interface MvpPresenter<V extends MvpView> {

    /***
     * Called once the view is fully initialized
     */
    void attachView(V mvpView);

    /***
     * Called before the view is destroyed
     */
    void detachView();
}
