package com.valdanex.euroaming.util;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers shared by the app's streams.
 */
public final class RxUtil {

    private RxUtil() {
    }

    /**
     * Works off the main thread and delivers on it, where views may be touched.
     */
    public static <T> FlowableTransformer<T, T> applyFlowableSchedulers() {
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
