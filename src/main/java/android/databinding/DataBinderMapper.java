/*
 * Resolves a layout resource id to its binding class. For activity_main it checks the root view's
 * tag and builds an ActivityMainBindingImpl; for any other layout it returns null. getLayoutId
 * does the reverse lookup from tag to id.
 */
package android.databinding;

import android.view.View;

import com.valdanex.euroaming.BR;
import com.valdanex.euroaming.R;
import com.valdanex.euroaming.databinding.ActivityMainBindingImpl;

/**
 * Maps the app's binding layouts to their bindings for DataBindingUtil.
 */
class DataBinderMapper {
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            final Object tag = view.getTag();
            if (tag == null) throw new RuntimeException("view must have a tag");
            // The tag must match exactly. A null tag raises RuntimeException above, and any other
            // tag raises IllegalArgumentException below, so a mismatched root never reaches the
            // binding constructor.
            if ("layout/activity_main_0".equals(tag)) {
                return new ActivityMainBindingImpl(bindingComponent, view);
            }
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        return null;
    }

    /**
     * No layout of the app has a merge root, so none binds several views.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    int getLayoutId(String tag) {
        return "layout/activity_main_0".equals(tag) ? R.layout.activity_main : 0;
    }

    String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : null;
    }
}
