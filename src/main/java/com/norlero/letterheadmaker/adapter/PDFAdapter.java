/*
 * Lists saved files as item_pdf_list rows showing name, date and size. A row tap goes to an
 * ItemClickListener with the row's position, and each row's menu icon opens a popup for sharing or
 * deleting that file. Sharing wraps the file's path in a FileProvider content URI and opens a
 * chooser. Deleting removes the file from storage, and on success also removes the entry from the
 * list and refreshes all rows.
 */
package com.norlero.letterheadmaker.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.norlero.letterheadmaker.Interface.ItemClickListener;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.model.PDFModel;

import java.io.File;
import java.util.List;

public class PDFAdapter extends RecyclerView.Adapter<PDFAdapter.ViewHolder> {
    /**
     * The caller's list, used by reference. A delete removes the entry from this same list.
     */
    private List<PDFModel> file;
    private Context context;
    private ItemClickListener clickListener;

    public PDFAdapter(Context context, List<PDFModel> file, ItemClickListener itemClickListener) {
        this.context = context;
        this.file = file;
        this.clickListener = itemClickListener;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pdf_list, parent, false), clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        holder.txtName.setText(file.get(position).getName());
        holder.txtDate.setText(file.get(position).getDateAndTime());
        holder.txtSize.setText(file.get(position).getSize());


        // A new menu listener is attached on every bind and replaces the one from the holder's
        // previous row. The position it captures is therefore the one from this bind.
        holder.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                PopupMenu popup = new PopupMenu(context, holder.ivMenu);
                popup.inflate(R.menu.options_menu);
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.share:
                                shareFile(file.get(position).getFile());
                                break;
                            case R.id.delete:
                                // The path string from the model is wrapped in a File. Nothing
                                // happens and no toast is shown when the file is already missing.
                                File file1 = new File(file.get(position).getFile());
                                if (file1.exists()) {
                                    if (file1.delete()) {

                                        Toast.makeText(context, "file Deleted :" + file.get(position).getName(), Toast.LENGTH_SHORT).show();
                                        // The entry is removed from the list only after the file
                                        // is deleted from storage. A failed delete leaves both the
                                        // file and its row in place.
                                        file.remove(position);
                                        // Refreshes every row instead of a single removal. Visible
                                        // rows are rebound, so their menu listeners capture the
                                        // shifted positions.
                                        notifyDataSetChanged();
                                    } else {
                                        Toast.makeText(context, "file not Deleted :" + file.get(position).getName(), Toast.LENGTH_SHORT).show();

                                    }
                                }
                                break;
                        }
                        // Returns false for every menu item, including the two that were handled.
                        return false;
                    }
                });
                popup.show();
            }
        });


    }

    /**
     * Builds an ACTION_SEND intent that carries the file as a content URI instead of a raw path.
     * FileProvider.getUriForFile throws IllegalArgumentException if the provider with this
     * authority is not configured to cover the file's directory.
     */
    public void shareFile(String mediaPath) {
        Log.d("PATH", "" + mediaPath);
        File file = new File(mediaPath);
        Intent share = new Intent(Intent.ACTION_SEND);
        // A wildcard type lets any app that accepts a stream be offered in the chooser, whatever
        // the file's format.
        share.setType("*/*");
        share.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        // Lets the receiving app read the content URI. Without this flag it could not open the
        // shared file.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(context,
                        "com.norlero.letterheadmaker.provider", file));
        // If no activity can handle the chooser, a toast is shown instead of crashing.
        try {
            context.startActivity(Intent.createChooser(share, "Share File "));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Not abel to read file", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public int getItemCount() {
        return file.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txtName, txtDate, txtSize;
        ImageView ivMenu;
        ItemClickListener clickListener;

        public ViewHolder(View itemView, ItemClickListener clickListener) {
            super(itemView);


            this.clickListener = clickListener;
            txtName = itemView.findViewById(R.id.txtName);
            txtDate = itemView.findViewById(R.id.txtDate);
            txtSize = itemView.findViewById(R.id.txtSize);
            ivMenu = itemView.findViewById(R.id.ivMenu);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The position can be NO_POSITION (-1) while the list is changing. Such a tap is
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            clickListener.onClick(view, getAdapterPosition());

        }
    }
}
