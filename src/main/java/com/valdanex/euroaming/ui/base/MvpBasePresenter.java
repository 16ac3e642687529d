package com.valdanex.euroaming.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;

/**
 * Generic presenter implementation
 *
 * @param <V> MvpView associated with this presenter
 */
public class MvpBasePresenter<V extends MvpView> implements MvpPresenter<V> {
    /**
     * Null whenever no view is attached; isViewAttached and both getters read only this field.
     */
    private V mMvpView;

    @Override
    @CallSuper
    public void attachView(V mvpView) {
        mMvpView = mvpView;
    }

    @Override
    @CallSuper
    public void detachView() {
        mMvpView = null;
    }

    /***
     * @return true if view is attached, false otherwise
     */
    public final boolean isViewAttached() {
        return mMvpView != null;
    }

    /***
     * @return view if view is attached, null otherwise
     */
    @Nullable
    public final V getView() {
        return mMvpView;
    }

    /***
     * @return view if view is attached
     * @throws IllegalStateException if view is not attached
     */
    public final V getViewOrThrow() throws IllegalStateException {
        // Callers that need a view get this exception here, instead of a later
        // NullPointerException.
        if (mMvpView == null) {
            throw new IllegalStateException("View is not attached");
        }
        return mMvpView;
    }

}
