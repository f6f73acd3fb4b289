/*
 * Shows logo images by file name, loading each with Glide from AppConstants.ASSEST_PATH plus
 * "logo/", and reports a tapped row's position through SendData. The adapter keeps the caller's
 * list reference, so the receiver can map a position back to the same file name.
 */
package com.norlero.letterheadmaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlero.letterheadmaker.Interface.SendData;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.databinding.RecyclerItemBinding;
import com.norlero.letterheadmaker.utils.AppConstants;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

    /**
     * File names relative to the logo folder: "a.png" loads AppConstants.ASSEST_PATH +
     * "logo/a.png".
     */
    ArrayList<String> imageList;
    Context context;
    SendData sendData;

    public RecyclerAdapter(Context context, ArrayList<String> imageList, SendData sendData) {
        this.context=context;
        this.imageList = imageList;
        this.sendData = sendData;
    }

    /**
     * Nested callback that takes a row position.
     */
    public interface OnImage{
        void onProfileClick(int pos);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent's context, while Glide uses the context given to the
        // constructor.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The path is rebuilt on each bind, and Glide loads the image into the recycled view.
            Glide.with(context).load(AppConstants.ASSEST_PATH+"logo/"+imageList.get(position)).into(holder.binding.imageView);
    }

    @Override
    public int getItemCount() {
        // The row count follows the current size of the list.
        return imageList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RecyclerItemBinding binding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            // Binds the inflated row so the bind step can reach its image view.
            binding= DataBindingUtil.bind(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the position is reported, so the receiver must look up the file name in
                    // its own copy of the list. A tap while no position is known is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    sendData.callBack(getAdapterPosition());
                }
            });
        }
    }
}
