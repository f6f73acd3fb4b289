/*
 * Shows one item_list row per Employee, with a logo and the company name, and reports row taps to
 * an ItemClickListener as the row's current adapter position. For each row, Glide loads the logo
 * from either the app's assets or its media directory, depending on the Employee's isFromAssest()
 * flag.
 */
package com.norlero.letterheadmaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlero.letterheadmaker.Interface.ItemClickListener;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.model.Employee;
import com.norlero.letterheadmaker.utils.AppConstants;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<ListAdapter.ViewHolder> {

    /**
     * Keeps the list passed to the constructor by reference. Changes made by the caller appear
     * only after the adapter is notified.
     */
    List<Employee> employeeArrayList;
    Context context;
    private ItemClickListener clickListener;

    public ListAdapter(Context context, List<Employee> employeeArrayList, ItemClickListener itemClickListener) {
        this.context = context;
        this.employeeArrayList = employeeArrayList;
        this.clickListener = itemClickListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every holder receives the same listener, so all rows report to one callback and tell
        // themselves apart only by position.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        // Picks the logo source per row. For an imageName of "a.png", an asset item loads
        // ASSEST_PATH + "logo/a.png", and any other item loads getMediaDir(context) + "/a.png".
        if (employeeArrayList.get(position).isFromAssest()){
            Glide.with(context).load(AppConstants.ASSEST_PATH + "logo/" + employeeArrayList.get(position).getImageName()).into(holder.ivLogo);
        } else {
            Glide.with(context).load(AppConstants.getMediaDir(context) + "/" + employeeArrayList.get(position).getImageName()).into(holder.ivLogo);
        }

        // The text is set on every bind, because holders are reused and would otherwise keep the
        // previous row's name.
        holder.txtCompanyName.setText(employeeArrayList.get(position).getCompanyName());
    }

    @Override
    public int getItemCount() {
        return employeeArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivLogo;
        TextView txtCompanyName;
        ItemClickListener clickListener;

        public ViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView);


            this.clickListener = clickListener;
            ivLogo = itemView.findViewById(R.id.ivLogo);
            txtCompanyName = itemView.findViewById(R.id.txtCompanyName);
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // The position can be RecyclerView.NO_POSITION (-1) while a removal or layout is
            // pending. Such a tap is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            clickListener.onClick(view, getAdapterPosition());
        }
    }
}
