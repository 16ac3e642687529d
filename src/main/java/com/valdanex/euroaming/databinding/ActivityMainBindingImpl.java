/*
 * Binds activity_main's views. The constructor walks the root once, collects the views listed in
 * sViewsWithIds into an array and passes them to the ActivityMainBinding constructor as typed
 * fields. The variable, change and pending-binding methods report nothing, and executeBindings is
 * empty.
 */
package com.valdanex.euroaming.databinding;

import android.databinding.DataBindingComponent;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valdanex.euroaming.R;

import me.grantland.widget.AutofitTextView;

/**
 * Binding of activity_main. The layout has no variables, so there is nothing to execute.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Maps each view id to its slot in the bindings array, using slots 1 to 6. Slot 0 holds the
     * root view, which the second constructor casts to View and whose tag it clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guidelineVertical15, 1);
        sViewsWithIds.put(R.id.guidelineVertical85, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.button, 6);
    }

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size is 7: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers fix the argument order: button is slot 6, the guidelines are 1 and 2,
        // the image is 3, the subtitle is 5 and the autofit title is 4.
        super(bindingComponent, root, 0, (Button) bindings[6], (Guideline) bindings[1],
                (Guideline) bindings[2], (ImageView) bindings[3], (TextView) bindings[5],
                (AutofitTextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
