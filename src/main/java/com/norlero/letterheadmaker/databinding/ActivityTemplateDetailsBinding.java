/*
 * Holds final references to the details screen's toolbar binding, three frame containers and the
 * list. These are set once through the constructor.
 */
package com.norlero.letterheadmaker.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of activity_template_details.xml that TemplateDetailsActivity uses.
 */
public abstract class ActivityTemplateDetailsBinding extends ViewDataBinding {

    public final ToolbarBinding tools;
    public final FrameLayout frmMainBannerView;
    public final FrameLayout frmShimmer;
    public final FrameLayout bannerView;
    public final RecyclerView recyclerView;

    /**
     * Arguments are assigned by position. Swapping two of the FrameLayout arguments would still
     * compile but would attach the wrong containers, so the subclass must pass them in this order.
     */
    protected ActivityTemplateDetailsBinding(Object bindingComponent, View root, int localFieldCount, ToolbarBinding tools, FrameLayout frmMainBannerView, FrameLayout frmShimmer, FrameLayout bannerView, RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.tools = tools;
        this.frmMainBannerView = frmMainBannerView;
        this.frmShimmer = frmShimmer;
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
    }
}
