/*
 * Shows preview images of templates, one item_template row per name in a list of strings, and
 * reports taps to an ItemClickListener with the row's position. Each preview loads through Glide
 * from the "sample/" folder under the asset path.
 */
package com.norlero.letterheadmaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlero.letterheadmaker.Interface.ItemClickListener;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.utils.AppConstants;

import java.util.ArrayList;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder> {

    /**
     * The empty list from the initializer is always replaced in the constructor by the caller's
     * list, which is then used by reference.
     */
    ArrayList<String> templateList = new ArrayList<>();
    Context context;
    private ItemClickListener clickListener;

    public TemplateAdapter(Context context, ArrayList<String> templateList, ItemClickListener itemClickListener) {
        this.context = context;
        this.templateList = templateList;
        this.clickListener = itemClickListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_template, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Each entry is a file name resolved inside the asset folder. For an entry "t1.png",
        // ASSEST_PATH + "sample/t1.png" is loaded.
        Glide.with(context).load(AppConstants.ASSEST_PATH + "sample/" + templateList.get(position)).into(holder.ivTemplate);
    }

    @Override
    public int getItemCount() {
        return templateList.size();
    }

    /**
     * Registers an anonymous click listener on the row view, so, unlike the other holders, this
     * class does not itself implement View.OnClickListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivTemplate;
        ItemClickListener clickListener;

        public ViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView);
            // Each holder stores the adapter's single listener, so every row reports to the same
            // callback.
            this.clickListener = clickListener;
            ivTemplate = itemView.findViewById(R.id.ivTemplate);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position can be NO_POSITION (-1) during pending updates. Such a tap is
                    // ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    clickListener.onClick(view, getAdapterPosition());
                }
            });
        }
    }
}
