/*
 * Manages the app's SQLite file through SQLiteOpenHelper: onCreate builds both tables and seeds
 * one template row per TEMPLATES entry, and onUpgrade drops and rebuilds them. Profile writes go
 * through profileValues, which maps the twelve profile fields to columns; insertData adds the
 * timestamp key, while updateData uses it only in the WHERE clause. Profile reads open a cursor
 * and pass it to readProfiles, which builds Employee objects and closes the cursor. Each public
 * method opens the database through getWritableDatabase or getReadableDatabase, so the first such
 * call creates the file and tables.
 */
package com.norlero.letterheadmaker.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norlero.letterheadmaker.model.Employee;
import com.norlero.letterheadmaker.model.Template;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's database. The profiles table holds the company profiles, keyed by their timestamp id.
 * The templates table holds the bundled sample letters (name, type and the path of an HTML file
 * under assets custom/); its rows are written once, when the table is created.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "letterhead.db";
    /**
     * Raising this number makes SQLiteOpenHelper run onUpgrade, which drops the profiles table, so
     * every stored profile is lost.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String TABLE_PROFILES = "profiles";
    /**
     * Primary key of profiles, stored as TEXT, so ids are matched as strings.
     */
    private static final String COL_TIMESTAMP = "timeStamp";
    private static final String COL_NAME = "name";
    private static final String COL_DESIGNATION = "designation";
    private static final String COL_COMPANY_NAME = "companyName";
    private static final String COL_ADDRESS = "companyAddress";
    private static final String COL_PHONE1 = "companyPhone1";
    private static final String COL_PHONE2 = "companyPhone2";
    private static final String COL_FAX = "companyFax";
    private static final String COL_TAX = "companyTax";
    private static final String COL_WEBSITE = "companyWebsite";
    private static final String COL_EMAIL = "companyEmail";
    private static final String COL_IMAGE = "imageName";
    /**
     * Stored as INTEGER 0 or 1 because SQLite has no boolean type; readProfiles maps any nonzero
     * value back to true.
     */
    private static final String COL_FROM_ASSEST = "fromAssest";

    private static final String TABLE_TEMPLATES = "templates";
    private static final String COL_TYPE = "type";
    private static final String COL_PATH = "path";

    /**
     * The bundled sample letters: name, type, file under assets custom/.
     */
    private static final String[][] TEMPLATES = {
            {"Apology Letter", "Customer", "apology_customer.html"},
            {"Apology Letter", "Employee", "apology_employee.html"},
            {"Complaint Letter", "Landlord", "complaint_landlord.html"},
            {"Complaint Letter", "Neighbour", "complaint_neighbour.html"},
            {"Complaint Letter", "Product", "complaint_product.html"},
            {"Invitation Letter", "Business Meeting", "invitation_meeting.html"},
            {"Invitation Letter", "Event", "invitation_event.html"},
            {"Recommendation Letter", "Employee", "recommendation_employee.html"},
            {"Recommendation Letter", "Student", "recommendation_student.html"},
            {"Resignation Letter", "Formal", "resignation_formal.html"},
            {"Resignation Letter", "Short Notice", "resignation_short_notice.html"},
    };

    /**
     * Opening is deferred: no database file is touched until the first getWritableDatabase or
     * getReadableDatabase call.
     */
    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column except the key is NOT NULL DEFAULT '', which matches Employee never holding
        // null text; an explicit null in ContentValues makes the insert or update fail instead of
        // storing the default.
        db.execSQL("CREATE TABLE " + TABLE_PROFILES + " ("
                + COL_TIMESTAMP + " TEXT PRIMARY KEY, "
                + COL_NAME + " TEXT NOT NULL DEFAULT '', "
                + COL_DESIGNATION + " TEXT NOT NULL DEFAULT '', "
                + COL_COMPANY_NAME + " TEXT NOT NULL DEFAULT '', "
                + COL_ADDRESS + " TEXT NOT NULL DEFAULT '', "
                + COL_PHONE1 + " TEXT NOT NULL DEFAULT '', "
                + COL_PHONE2 + " TEXT NOT NULL DEFAULT '', "
                + COL_FAX + " TEXT NOT NULL DEFAULT '', "
                + COL_TAX + " TEXT NOT NULL DEFAULT '', "
                + COL_WEBSITE + " TEXT NOT NULL DEFAULT '', "
                + COL_EMAIL + " TEXT NOT NULL DEFAULT '', "
                + COL_IMAGE + " TEXT NOT NULL DEFAULT '', "
                + COL_FROM_ASSEST + " INTEGER NOT NULL DEFAULT 0)");
        // Templates get their own autoincrement id, because a name repeats across types, e.g.
        // "Apology Letter" for Customer and for Employee.
        db.execSQL("CREATE TABLE " + TABLE_TEMPLATES + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_NAME + " TEXT NOT NULL, "
                + COL_TYPE + " TEXT NOT NULL, "
                + COL_PATH + " TEXT NOT NULL)");
        // Seeds the rows in array order; this runs only when the database is created, so a changed
        // TEMPLATES array reaches an existing database only through a version bump and onUpgrade.
        for (String[] t : TEMPLATES) {
            ContentValues values = new ContentValues();
            values.put(COL_NAME, t[0]);
            values.put(COL_TYPE, t[1]);
            values.put(COL_PATH, t[2]);
            // db is the database handed to onCreate, so these inserts join the creation
            // transaction that SQLiteOpenHelper wraps around onCreate.
            db.insert(TABLE_TEMPLATES, null, values);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Both tables are dropped, user profiles included, before onCreate rebuilds them;
        // oldVersion and newVersion are not consulted.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_PROFILES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_TEMPLATES);
        onCreate(db);
    }

    /**
     * Shared by insertData and updateData so both write the same columns; the timestamp is left
     * out, so an update never changes a row's key.
     */
    private ContentValues profileValues(String name, String designation, String companyName,
                                        String address, String phone1, String phone2, String fax,
                                        String tax, String website, String email, String imageName,
                                        boolean fromAssest) {
        ContentValues values = new ContentValues();
        values.put(COL_NAME, name);
        values.put(COL_DESIGNATION, designation);
        values.put(COL_COMPANY_NAME, companyName);
        values.put(COL_ADDRESS, address);
        values.put(COL_PHONE1, phone1);
        values.put(COL_PHONE2, phone2);
        values.put(COL_FAX, fax);
        values.put(COL_TAX, tax);
        values.put(COL_WEBSITE, website);
        values.put(COL_EMAIL, email);
        values.put(COL_IMAGE, imageName);
        values.put(COL_FROM_ASSEST, fromAssest ? 1 : 0);
        return values;
    }

    /**
     * Adds a profile and returns its row id, or -1 when the insert fails (e.g. the timestamp is
     * already used).
     */
    public long insertData(String timeStamp, String name, String designation, String companyName,
                           String address, String phone1, String phone2, String fax, String tax,
                           String website, String email, String imageName, boolean fromAssest) {
        // All twelve fields are written, so a caller updating one field must still pass the others
        // or they are overwritten.
        ContentValues values = profileValues(name, designation, companyName, address, phone1, phone2,
                fax, tax, website, email, imageName, fromAssest);
        // The key is added only on insert; a timestamp already present breaks the primary key, and
        // SQLiteDatabase.insert reports that by returning -1 rather than throwing.
        values.put(COL_TIMESTAMP, timeStamp);
        return getWritableDatabase().insert(TABLE_PROFILES, null, values);
    }

    /**
     * Rewrites the profile with this timestamp; true when a row was changed.
     */
    public boolean updateData(String timeStamp, String name, String designation, String companyName,
                             String address, String phone1, String phone2, String fax, String tax,
                             String website, String email, String imageName, boolean fromAssest) {
        ContentValues values = profileValues(name, designation, companyName, address, phone1, phone2,
                fax, tax, website, email, imageName, fromAssest);
        // A timestamp with no row changes nothing, and the count of 0 gives false.
        return getWritableDatabase().update(TABLE_PROFILES, values, COL_TIMESTAMP + " = ?",
                new String[]{timeStamp}) > 0;
    }

    /**
     * Deletes the profile with this timestamp and returns the number of rows removed.
     */
    public Integer deleteData(String timeStamp) {
        // Because the timestamp is the primary key the result is 0 or 1; 0 means no profile had
        // it.
        return getWritableDatabase().delete(TABLE_PROFILES, COL_TIMESTAMP + " = ?", new String[]{timeStamp});
    }

    /**
     * All profiles, oldest first.
     */
    public List<Employee> getAllData() {
        // rowid grows with each insert and an update keeps it, so this order is insertion order.
        return readProfiles(getReadableDatabase().query(TABLE_PROFILES, null, null, null, null, null, "rowid"));
    }

    /**
     * The profile with this timestamp: a list of one, or empty when there is none.
     */
    public ArrayList<Employee> getProfile(String timeStamp) {
        // No ORDER BY is needed: the primary key allows at most one match.
        return readProfiles(getReadableDatabase().query(TABLE_PROFILES, null, COL_TIMESTAMP + " = ?",
                new String[]{timeStamp}, null, null, null));
    }

    /**
     * Columns are found by name with getColumnIndexOrThrow, so the cursor must select every
     * profile column or an IllegalArgumentException is thrown; the cursor is closed on return, so
     * callers must not use it afterwards.
     */
    private ArrayList<Employee> readProfiles(Cursor cursor) {
        ArrayList<Employee> list = new ArrayList<>();
        try {
            // The cursor starts before the first row, so an empty result skips the loop and yields
            // an empty list.
            while (cursor.moveToNext()) {
                Employee employee = new Employee();
                employee.setTimeStamp(cursor.getString(cursor.getColumnIndexOrThrow(COL_TIMESTAMP)));
                employee.setName(cursor.getString(cursor.getColumnIndexOrThrow(COL_NAME)));
                employee.setDesignation(cursor.getString(cursor.getColumnIndexOrThrow(COL_DESIGNATION)));
                employee.setCompanyName(cursor.getString(cursor.getColumnIndexOrThrow(COL_COMPANY_NAME)));
                employee.setCompanyAddress(cursor.getString(cursor.getColumnIndexOrThrow(COL_ADDRESS)));
                employee.setCompanyPhone1(cursor.getString(cursor.getColumnIndexOrThrow(COL_PHONE1)));
                employee.setCompanyPhone2(cursor.getString(cursor.getColumnIndexOrThrow(COL_PHONE2)));
                employee.setCompanyFax(cursor.getString(cursor.getColumnIndexOrThrow(COL_FAX)));
                employee.setCompanyTax(cursor.getString(cursor.getColumnIndexOrThrow(COL_TAX)));
                employee.setCompanyWebsite(cursor.getString(cursor.getColumnIndexOrThrow(COL_WEBSITE)));
                employee.setCompanyEmail(cursor.getString(cursor.getColumnIndexOrThrow(COL_EMAIL)));
                employee.setImageName(cursor.getString(cursor.getColumnIndexOrThrow(COL_IMAGE)));
                employee.setFromAssest(cursor.getInt(cursor.getColumnIndexOrThrow(COL_FROM_ASSEST)) != 0);
                list.add(employee);
            }
        } finally {
            // Closing in finally frees the cursor even when a column lookup throws.
            cursor.close();
        }
        return list;
    }

    /**
     * All bundled templates ordered by name, then type, so rows with the same initial are
     * adjacent.
     */
    public List<Template> getAllTemplateData() {
        List<Template> list = new ArrayList<>();
        // Rows are read by position below, so this projection's order must stay name, type, path
        // to match the Template constructor; COLLATE NOCASE sorts ignoring ASCII case, and the
        // second key orders the three Complaint Letter rows as Landlord, Neighbour, Product.
        Cursor cursor = getReadableDatabase().query(TABLE_TEMPLATES, new String[]{COL_NAME, COL_TYPE, COL_PATH},
                null, null, null, null, COL_NAME + " COLLATE NOCASE, " + COL_TYPE + " COLLATE NOCASE");
        try {
            while (cursor.moveToNext()) {
                list.add(new Template(cursor.getString(0), cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
