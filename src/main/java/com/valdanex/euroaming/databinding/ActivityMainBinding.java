/*
 * Gives typed access to the views of the activity_main layout: a button, two vertical guidelines,
 * an image, a subtitle and an auto-fitting title. The inflate and bind overloads that take no
 * DataBindingComponent pass DataBindingUtil's default component to their fuller counterparts.
 * Those counterparts hand the layout resource to DataBindingUtil or ViewDataBinding.bind and cast
 * the result to this type.
 */
package com.valdanex.euroaming.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdanex.euroaming.R;

import me.grantland.widget.AutofitTextView;

public abstract class ActivityMainBinding extends ViewDataBinding {
    public final Button button;

    public final Guideline guidelineVertical15;
    public final Guideline guidelineVertical85;

    public final ImageView image;

    public final TextView subtitle;

    public final AutofitTextView title;

    /**
     * Passes the component, root view and observed-field count to ViewDataBinding, then stores the
     * view references handed in by a concrete subclass.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button button, Guideline guidelineVertical15, Guideline guidelineVertical85, ImageView image, TextView subtitle, AutofitTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.guidelineVertical15 = guidelineVertical15;
        this.guidelineVertical85 = guidelineVertical85;
        this.image = image;
        this.subtitle = subtitle;
        this.title = title;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passing a null parent and false means the inflated root is attached nowhere; the caller
        // must add binding.getRoot() to a view hierarchy itself.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from activity_main; the layout id is passed so
        // that ViewDataBinding binds against that layout.
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
