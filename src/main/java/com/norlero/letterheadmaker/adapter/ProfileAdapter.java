/*
 * Shows one item_profile row per Employee, with a logo, company name, email and first phone
 * number. A tap hands the tapped Employee and its position to a MyInterface callback. For each
 * row, Glide loads the logo from either the app's assets or its media directory, depending on
 * isFromAssest().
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
import com.norlero.letterheadmaker.Interface.MyInterface;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.model.Employee;
import com.norlero.letterheadmaker.utils.AppConstants;

import java.util.List;

public class ProfileAdapter extends RecyclerView.Adapter<ProfileAdapter.ViewHolder> {

    /**
     * The caller's list, used by reference. The adapter reads it again both when binding and when
     * a row is tapped.
     */
    List<Employee> employeeArrayList;
    Context context;
    /**
     * The inner ViewHolder reads this field directly, so the holder constructor takes no listener.
     */
    MyInterface myInterface;

    public ProfileAdapter(Context context, List<Employee> employeeArrayList, MyInterface myInterface) {
        this.context = context;
        this.employeeArrayList = employeeArrayList;
        this.myInterface = myInterface;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_profile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Reads the row's Employee once and uses it for the logo and all three text fields.
        Employee employee = employeeArrayList.get(position);

        // Same choice of logo source as in ListAdapter. An asset image is looked up under "logo/",
        // and any other image in the media directory, for example getMediaDir(context) + "/a.png".
        if (employee.isFromAssest()){
            Glide.with(context).load(AppConstants.ASSEST_PATH + "logo/" + employee.getImageName()).into(holder.ivLogo);
        } else {
            Glide.with(context).load(AppConstants.getMediaDir(context) + "/" + employee.getImageName()).into(holder.ivLogo);
        }

        holder.txtName.setText(employee.getCompanyName());
        holder.txtEmail.setText(employee.getCompanyEmail());
        // Only the first phone number is shown.
        holder.txtPhone.setText(employee.getCompanyPhone1());


    }

    @Override
    public int getItemCount() {
        return employeeArrayList.size();
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter and can reach
     * employeeArrayList and myInterface.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivLogo;
        TextView txtName, txtEmail, txtPhone;

        public ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.ivLogo);
            txtName = itemView.findViewById(R.id.txtName);
            txtEmail = itemView.findViewById(R.id.txtEmail);
            txtPhone = itemView.findViewById(R.id.txtPhone);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Both the Employee and the position passed here are read from the current adapter
            // position, not the one captured at bind time. A tap while no position is known is
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            myInterface.callBack(employeeArrayList.get(getAdapterPosition()), getAdapterPosition());
        }
    }
}
