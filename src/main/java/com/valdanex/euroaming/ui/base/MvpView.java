package com.valdanex.euroaming.ui.base;

/**
 * Generic representation of view (Activity/Fragment)
 */
public interface MvpView {
}
