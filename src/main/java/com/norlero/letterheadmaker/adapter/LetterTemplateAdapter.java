/*
 * Binds Template rows for both template screens and forwards taps to a LetterClickListener. With
 * isFromTemplateActivity true, each row shows the name, or the type while filtered, plus an
 * initial-letter header and image. With false, rows show only the type. setData swaps the list and
 * the filter mode and redraws.
 */
package com.norlero.letterheadmaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.norlero.letterheadmaker.Interface.LetterClickListener;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.databinding.ItemLetterTemplateBinding;
import com.norlero.letterheadmaker.model.Template;

import java.util.List;

public class LetterTemplateAdapter extends RecyclerView.Adapter<LetterTemplateAdapter.MyView> {

    Context context;
    List<Template> list;
    LetterClickListener listener;
    /**
     * Fixed at construction; selects between the two row layouts described in onBindViewHolder.
     */
    boolean isFromTemplateActivity;
    /**
     * Starts false, so rows show names until setData says otherwise.
     */
    boolean isFilterFlag;

    public LetterTemplateAdapter(Context context, List<Template> list, boolean isFromTemplateActivity, LetterClickListener listener) {
        this.context = context;
        // Keeps the caller's list reference, so changes the caller makes to that list appear on
        // the next redraw.
        this.list = list;
        this.isFromTemplateActivity = isFromTemplateActivity;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MyView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_letter_template,parent,false);
        return new MyView(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyView holder, int position) {
        if (isFromTemplateActivity){

            holder.binding.imgs.setVisibility(View.VISIBLE);
            if (isFilterFlag){
                // Filtered lists hold real templates, so the type tells them apart.
                holder.binding.txtName.setText(list.get(position).getType());
            }else{
                holder.binding.txtName.setText(list.get(position).getName());
            }
            // The header letter always comes from the name, even when the row shows the type.
            holder.binding.txtTitle.setText(String.valueOf(list.get(position).getName().charAt(0)));

            // The initial-letter header is shown only on the first item of each starting letter
            if (position==0) {
                holder.binding.txtTitle.setVisibility(View.VISIBLE);
            }else {
                // Example with names "Apology", "Appointment", "Bonus" in that order: rows 0 and 2
                // show "A" and "B", row 1 hides its header. A letter recurs as a header if its
                // names are not adjacent.
                if (String.valueOf(list.get(position).getName().charAt(0)).equalsIgnoreCase(String.valueOf(list.get(position-1).getName().charAt(0)))) {
                    holder.binding.txtTitle.setVisibility(View.GONE);
                }else {
                    holder.binding.txtTitle.setVisibility(View.VISIBLE);
                }
            }
        }else {
            // Views are recycled, so the header and image are hidden on every bind, not once.
            holder.binding.txtTitle.setVisibility(View.GONE);
            holder.binding.txtName.setText(list.get(position).getType());
            holder.binding.imgs.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setData(List<Template> templateList,boolean b) {
        this.list=templateList;
        this.isFilterFlag = b;
        // Redraws here, so callers need not notify again.
        notifyDataSetChanged();
    }

    class MyView extends RecyclerView.ViewHolder {
        /**
         * Created through data binding from the inflated row view.
         */
        ItemLetterTemplateBinding binding;
        public MyView(@NonNull View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks up the current list, so after setData a tap returns the filtered
                    // template, not the original one. A tap while no position is known is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onLetterClick(list.get(getAdapterPosition()));
                }
            });
        }
    }
}
