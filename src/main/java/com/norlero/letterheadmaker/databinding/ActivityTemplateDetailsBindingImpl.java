/*
 * Looks up the details screen's views once, while it is constructed, and passes them on in the
 * order the base constructor declares.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norlero.letterheadmaker.R;

/** Binds activity_template_details.xml: finds its views under the root. */
public class ActivityTemplateDetailsBindingImpl extends ActivityTemplateDetailsBinding {

    public ActivityTemplateDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The three FrameLayout lookups must stay in the order frmMainBannerView, frmShimmer,
        // bannerView. An id that is missing gives null rather than an error here.
        super(bindingComponent, root, 0,
                DataBindingUtil.bind(root.findViewById(R.id.tools)),
                (FrameLayout) root.findViewById(R.id.frmMainBannerView),
                (FrameLayout) root.findViewById(R.id.frmShimmer),
                (FrameLayout) root.findViewById(R.id.bannerView),
                (RecyclerView) root.findViewById(R.id.recyclerView));
    }
}
