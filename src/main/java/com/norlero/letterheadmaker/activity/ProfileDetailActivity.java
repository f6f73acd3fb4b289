/*
 * Edits one letterhead profile. In insert mode it starts with an empty form and an add-logo tile;
 * in edit mode it fills the form and logo preview from an Employee passed as the "Model" extra. A
 * logo comes back from SelectImageGallery either as a bundled asset name or as a cropped image
 * URI. On save, addData copies an upload into the media directory under a millisecond-based .jpg
 * name, writes the row through DatabaseHelper and returns an Employee to the caller. The fields
 * isSet, image, imagepath, imagename and isChange carry the logo choice between onActivityResult,
 * the delete icon and addData.
 */
package com.norlero.letterheadmaker.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.helper.DatabaseHelper;
import com.norlero.letterheadmaker.model.Employee;
import com.norlero.letterheadmaker.utils.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ProfileDetailActivity extends AppCompatActivity {
    Toolbar toolbar;
    EditText your_name, et_designation, et_company_name, et_address, et_phone1, et_phone2, et_fax, et_tax,
            et_website, et_email;
    /**
     * Read from the "isInsert" intent extra. True means a new row is inserted; false means the
     * passed Employee is updated or deleted.
     */
    boolean isInsert = true;
    ImageView cmpny_logo;
    String destinationpath;
    Button btn_save, btn_delete, btn_upload;
    Employee employee;
    /**
     * List position from the caller. It is sent back unchanged in the "positi" extra of update and
     * delete results and defaults to 0.
     */
    int position;
    DatabaseHelper myDB;
    RelativeLayout rlAdd, rlLogo;
    File des;
    /**
     * imagepath holds the cropped upload's URI string and stays empty until one is picked. image
     * holds a chosen asset logo name. imagename is the file name finally written to the row.
     */
    String imagepath = "", imagename, image;
    /**
     * True when the current logo is a bundled asset rather than a copied upload. It picks the
     * branch in addData and is stored with the row.
     */
    boolean isSet = false;
    boolean isinsert = true;
    ImageView ivAdd, ivDelete;
    /**
     * Set only when an upload is picked in onActivityResult. In edit mode it lets addData replace
     * the old logo file; otherwise the stored name is kept.
     */
    boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_detail);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(getResources().getString(R.string.profile_details));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        AppConstants.getMediaDir(getApplicationContext());
        your_name = findViewById(R.id.etYourName);
        et_designation = findViewById(R.id.etDesignation);
        et_company_name = findViewById(R.id.etCompanyName);
        et_address = findViewById(R.id.etAddress);
        et_phone1 = findViewById(R.id.etPhone1);
        et_phone2 = findViewById(R.id.etPhone2);
        et_fax = findViewById(R.id.etFax);
        et_tax = findViewById(R.id.etTax);
        et_website = findViewById(R.id.etWebSite);
        et_email = findViewById(R.id.etEmail);
        cmpny_logo = findViewById(R.id.ivLogo);
        btn_save = findViewById(R.id.btn_save);
        btn_delete = findViewById(R.id.btn_delete);
        rlAdd = findViewById(R.id.rlAdd);
        rlLogo = findViewById(R.id.rlLogo);
        ivDelete = findViewById(R.id.ivDelete);

        // Missing extras fall back to insert mode and position 0.
        isInsert = getIntent().getBooleanExtra("isInsert", true);
        position = getIntent().getIntExtra("position", 0);

        if (isInsert) {
            btn_save.setText(getResources().getString(R.string.save));
            btn_delete.setVisibility(View.GONE);
            rlAdd.setVisibility(View.VISIBLE);
            rlLogo.setVisibility(View.GONE);
        } else {
            rlAdd.setVisibility(View.GONE);
            rlLogo.setVisibility(View.VISIBLE);
            btn_save.setText(getResources().getString(R.string.update));
            btn_delete.setVisibility(View.VISIBLE);
            // Edit mode needs the Model extra. Both imagename and image start as the stored name,
            // so saving without touching the logo keeps it under either isSet branch.
            employee = getIntent().getParcelableExtra("Model");
            your_name.setText(employee.getName());
            et_designation.setText(employee.getDesignation());
            et_company_name.setText(employee.getCompanyName());
            et_address.setText(employee.getCompanyAddress());
            et_phone1.setText(employee.getCompanyPhone1());
            et_phone2.setText(employee.getCompanyPhone2());
            et_fax.setText(employee.getCompanyFax());
            et_tax.setText(employee.getCompanyTax());
            et_website.setText(employee.getCompanyWebsite());
            et_email.setText(employee.getCompanyEmail());
            isSet = employee.isFromAssest();
            imagename = employee.getImageName();
            image = employee.getImageName();
            // Asset logos load from the asset path's logo folder and uploads from the app media
            // directory, matching where addData puts them.
            if (employee.isFromAssest()) {
                Glide.with(getApplicationContext()).load(AppConstants.ASSEST_PATH + "logo/" +
                        employee.getImageName()).into(cmpny_logo);
            } else {
                Glide.with(getApplicationContext()).load(AppConstants.getMediaDir(getApplicationContext())
                        + "/" + employee.getImageName()).into(cmpny_logo);
            }
        }
        myDB = new DatabaseHelper(this);
        rlAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ProfileDetailActivity.this, SelectImageGallery.class);
                // Request code 101 is what onActivityResult checks for the picked logo.
                startActivityForResult(intent, 101);
            }
        });
        ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the preview, both names and a picked upload are cleared; no file is removed
                // here.
                rlAdd.setVisibility(View.VISIBLE);
                rlLogo.setVisibility(View.GONE);
                imagename = "";
                image = "";
                imagepath = "";
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addData();
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDBRow();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with data counts. SelectImageGallery replies with an intent for both kinds of
        // pick, and it finishes without data on cancel or crop error, which leaves the current
        // logo as it was.
        if (requestCode == 101
                && data != null) {
            rlAdd.setVisibility(View.GONE);
            rlLogo.setVisibility(View.VISIBLE);
            // Caching is turned off so the preview shows the newly picked file.
            RequestOptions options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true);
            // A cropped upload carries no "boolean" extra, so it reads as false and takes the
            // sendPath branch. An asset pick sends true together with "sendImage".
            isSet = data.getBooleanExtra("boolean", false);
            if (!isSet) {
                imagepath = data.getStringExtra("sendPath");
                Glide.with(this).load(Uri.parse(imagepath)).apply(options).into(cmpny_logo);
                // This is not reset when an asset is picked afterwards. In edit mode, a later
                // asset save still deletes the old uploaded file.
                isChange = true;
            } else {
                image = data.getStringExtra("sendImage");
                Glide.with(getApplicationContext()).load(AppConstants.ASSEST_PATH + "logo/" + image).apply(options).into(cmpny_logo);
            }
        }
    }

    /**
     * Saves the form only after validation() passes, and an empty or null imagename blocks saving
     * with a toast, so a logo is required. For example, an insert with an asset logo sets
     * imagename to image, inserts under a new unique id and returns code 111 with the Employee
     * under "model".
     */
    private void addData() {
        boolean isOk = validation();
        if (isOk) {

            if (isInsert) {

                if (!isSet) {
                    if (!imagepath.isEmpty()) {
                        // The copy is named with the current millisecond count plus .jpg, giving
                        // each save its own file in the media directory.
                        imagename = System.currentTimeMillis() + ".jpg";
                        try {
                            // imagepath is a URI string from the cropper; only its path part is
                            // used as the source file.
                            copy(new File(Uri.parse(imagepath).getPath()), new File(AppConstants.getMediaDir(getApplicationContext()) + "/" + imagename));
                        } catch (IOException e) {
                            // A copy error is logged, and saving carries on with the name already
                            // chosen.
                            e.printStackTrace();
                        }
                    }
                } else {
                    imagename = image;
                }
                // Example: an insert with no logo picked leaves isSet false and imagepath empty,
                // so imagename stays null and the logo toast is shown instead of inserting.
                if (imagename != null && !imagename.trim().isEmpty()) {
                    // This id becomes the row key and the Employee timestamp that updateData and
                    // deleteData later match on.
                    String str = AppConstants.getUniqueId();
                    long isInserted = myDB.insertData(str,
                            your_name.getText().toString().trim(),
                            et_designation.getText().toString().trim(),
                            et_company_name.getText().toString().trim(),
                            et_address.getText().toString().trim(),
                            et_phone1.getText().toString().trim(),
                            et_phone2.getText().toString().trim(),
                            et_fax.getText().toString().trim(),
                            et_tax.getText().toString().trim(),
                            et_website.getText().toString().trim(),
                            et_email.getText().toString().trim(),
                            imagename,
                            isSet);
                    // A value above zero is treated as success. The returned Employee mirrors the
                    // trimmed form values just written.
                    if (isInserted > 0) {
                        Employee employee = new Employee();
                        employee.setTimeStamp(str);
                        employee.setName(your_name.getText().toString().trim());
                        employee.setDesignation(et_designation.getText().toString().trim());
                        employee.setCompanyName(et_company_name.getText().toString().trim());
                        employee.setCompanyAddress(et_address.getText().toString().trim());
                        employee.setCompanyPhone1(et_phone1.getText().toString().trim());
                        employee.setCompanyPhone2(et_phone2.getText().toString().trim());
                        employee.setCompanyFax(et_fax.getText().toString().trim());
                        employee.setCompanyTax(et_tax.getText().toString().trim());
                        employee.setCompanyWebsite(et_website.getText().toString().trim());
                        employee.setCompanyEmail(et_email.getText().toString().trim());
                        employee.setImageName(imagename);
                        employee.setFromAssest(isSet);
                        Intent intent = new Intent();
                        intent.putExtra("model", employee);
                        setResult(111, intent);
                        finish();
                        Toast.makeText(ProfileDetailActivity.this, "Data Inserted", Toast.LENGTH_SHORT).show();
                    } else
                        Toast.makeText(ProfileDetailActivity.this, "Data not inserted", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Please select company logo.", Toast.LENGTH_SHORT).show();
                }

            } else {
                //Update table
                if (!isSet) {
                    // An empty imagepath means no new upload, so imagename keeps the stored name
                    // set in onCreate.
                    if (!imagepath.isEmpty()) {
                        try {
                            // The old file is deleted before the new copy is made. Asset logos are
                            // skipped because they do not live in the media directory.
                            if (isChange) {
                                if (!employee.isFromAssest())
                                    deleteImage(employee.getImageName());
                                imagename = System.currentTimeMillis() + ".jpg";
                                copy(new File(Uri.parse(imagepath).getPath()), new File(AppConstants.getMediaDir(getApplicationContext()) + "/" + imagename));
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                } else {
                    if (isChange) {
                        if (!employee.isFromAssest())
                            deleteImage(employee.getImageName());
                    }
                    imagename = image;
                }
                // Example: in edit mode, pressing the delete icon and then saving without a new
                // pick leaves imagename and image empty, so this check fails and no update
                // happens.
                if (imagename != null && !imagename.trim().isEmpty()) {
                    // The row is matched by the original timestamp, which the returned Employee
                    // keeps as well.
                    boolean isUpdate = myDB.updateData(employee.getTimeStamp(),
                            your_name.getText().toString().trim(),
                            et_designation.getText().toString().trim(),
                            et_company_name.getText().toString().trim(),
                            et_address.getText().toString().trim(),
                            et_phone1.getText().toString().trim(),
                            et_phone2.getText().toString().trim(),
                            et_fax.getText().toString().trim(),
                            et_tax.getText().toString().trim(),
                            et_website.getText().toString().trim(),
                            et_email.getText().toString().trim(),
                            imagename,
                            isSet);
                    if (isUpdate) {
                        Employee employee = new Employee();
                        employee.setTimeStamp(this.employee.getTimeStamp());
                        employee.setName(your_name.getText().toString().trim());
                        employee.setDesignation(et_designation.getText().toString().trim());
                        employee.setCompanyName(et_company_name.getText().toString().trim());
                        employee.setCompanyAddress(et_address.getText().toString().trim());
                        employee.setCompanyPhone1(et_phone1.getText().toString().trim());
                        employee.setCompanyPhone2(et_phone2.getText().toString().trim());
                        employee.setCompanyFax(et_fax.getText().toString().trim());
                        employee.setCompanyTax(et_tax.getText().toString().trim());
                        employee.setCompanyWebsite(et_website.getText().toString().trim());
                        employee.setCompanyEmail(et_email.getText().toString().trim());
                        employee.setImageName(imagename);
                        employee.setFromAssest(isSet);
                        Intent intent = new Intent();
                        // Update results use "key", "positi" and update=true with code 211.
                        // deleteDBRow uses the same code with update=false, so the caller tells
                        // them apart by that flag.
                        intent.putExtra("key", employee);
                        intent.putExtra("positi", position);
                        intent.putExtra("update", true);
                        setResult(211, intent);
                        finish();
                        Toast.makeText(ProfileDetailActivity.this, "Data Update", Toast.LENGTH_SHORT).show();

                    } else
                        Toast.makeText(ProfileDetailActivity.this, "Data not Update", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this, "Please select company logo.", Toast.LENGTH_SHORT).show();
                }

            }

        }
    }

    /**
     * Removes a logo from the media directory by name. The boolean from delete is not checked, so
     * a missing file passes silently.
     */
    private void deleteImage(String imagename) {
        File file = new File(AppConstants.getMediaDir(getApplicationContext()) + "/" + imagename);
        file.delete();
    }

    /**
     * Name, company, address, first phone and email must be non-empty after trimming; designation,
     * second phone, fax, tax and website may be empty. On failure a popup that only OK can close
     * is shown, and false returns at once without waiting for the dismissal.
     */
    public boolean validation() {

        if (your_name.getText().toString().trim().isEmpty()
                || et_company_name.getText().toString().trim().isEmpty()
                || et_address.getText().toString().trim().isEmpty()
                || et_phone1.getText().toString().trim().isEmpty()
                || et_email.getText().toString().trim().isEmpty()) {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.missing_popup);
            dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.colorTransparent));
            dialog.setCancelable(false);
            dialog.show();
            TextView ok = dialog.findViewById(R.id.ok);
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            return false;
        } else
            return true;
    }

    /**
     * Streams src into dst in 1024-byte chunks. For example, a 2500-byte file is read as 1024,
     * 1024 and 452 bytes before read returns -1. The nested finally blocks close the output first
     * and still close the input if opening the output throws.
     */
    public static void copy(File src, File dst) throws IOException {
        InputStream in = new FileInputStream(src);
        try {
            OutputStream out = new FileOutputStream(dst);
            try {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }

    /**
     * Reachable only in edit mode, where the delete button is visible and employee is set. Nothing
     * is removed until OK: then a non-asset logo file is deleted, followed by the row with the
     * Employee's timestamp.
     */
    private void deleteDBRow() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.delete_dialog);
        dialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.color.colorTransparent));
        Button ok = dialog.findViewById(R.id.ok);
        Button cancel = dialog.findViewById(R.id.cancel);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (!employee.isFromAssest())
                    deleteImage(employee.getImageName());
                Integer deletedRows = myDB.deleteData(employee.getTimeStamp());
                // A positive row count replies with code 211 and update=false so the caller can
                // drop the entry at position.
                if (deletedRows > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("positi", position);
                    intent.putExtra("update", false);
                    setResult(211, intent);
                    finish();
                    Toast.makeText(ProfileDetailActivity.this, "Data delete", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ProfileDetailActivity.this, "Data not delete", Toast.LENGTH_SHORT).show();
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Only the dialog's own buttons close it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


}
