/*
 * Loads every template from the database on an IO thread, then lists one entry per template name
 * in a RecyclerView. The loader fills allList, a name-keyed map of templates and templateArrayList
 * of name-only entries. setRecyclerView runs only after that load, so the adapter stays null until
 * then and search changes made earlier show nothing. A non-empty query swaps the adapter to
 * templates whose type matches and sets the static filterFlag, which onLetterClick reads to open
 * either the details screen for a name group or the editor for one template.
 */
package com.norlero.letterheadmaker.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.norlero.letterheadmaker.Interface.LetterClickListener;
import com.norlero.letterheadmaker.R;
import com.norlero.letterheadmaker.adapter.LetterTemplateAdapter;
import com.norlero.letterheadmaker.databinding.ActivityTemplateBinding;
import com.norlero.letterheadmaker.helper.DatabaseHelper;
import com.norlero.letterheadmaker.model.Template;
import com.norlero.letterheadmaker.utils.BetterActivityResult;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TemplateActivity extends AppCompatActivity implements LetterClickListener {

    ActivityTemplateBinding binding;
    LetterTemplateAdapter adapter;
    DatabaseHelper db;

    /**
     * Maps each template name to every loaded template with that name; onLetterClick sends one of
     * these groups to the details screen.
     */
    HashMap<String, List<Template>> hashMap = new HashMap<>();

    List<Template> allList = new ArrayList<>();
    /**
     * Holds the latest search result; it is rebuilt on every non-empty query.
     */
    List<Template> tempArrayList = new ArrayList<>();
    /**
     * Name-only entries shown when no query is active; the adapter is built on this list.
     */
    List<Template> templateArrayList = new ArrayList<>();
    CompositeDisposable disposable = new CompositeDisposable();

    protected final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult
            .registerActivityForResult(this);

    String filterByText = "";
    /**
     * Static, so the value outlives this screen. It is reset on create, on back press and on an empty query,
     * and onLetterClick reads it to pick the next screen.
     */
    public static boolean filterFlag = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_template);
        filterFlag = false;


        db = new DatabaseHelper(TemplateActivity.this);
        getTemplateData();
        setSearchView();
        setToolbar();
    }

    private void setToolbar() {
        setSupportActionBar(binding.tools.toolbar);
        getSupportActionBar().setTitle("");

        binding.tools.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.tools.txtTitle.setText("Sample Letter");
    }

    private void getTemplateData() {
        // The whole load runs inside the callable on an IO scheduler, and the result is delivered
        // on the main thread, where views may be touched.
        disposable.add(Observable.fromCallable(() -> {
                    allList = db.getAllTemplateData();
                    for (int i = 0; i < allList.size(); i++) {

                        // Entries added here are new Templates built from the name alone, so they
                        // carry no type or path; the contains check compares them through
                        // Template.equals.
                        if (!templateArrayList.contains(allList.get(i)))
                            templateArrayList.add(new Template(allList.get(i).getName()));

                        // Every template is grouped, including those whose name is already listed.
                        setDataInHashMap(allList.get(i));
                    }
                    // fromCallable needs a non-null value to emit before the subscriber runs; the
                    // value itself is ignored.
                    return false;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((it) -> {
                    // Runs after the load, so the adapter sees the filled templateArrayList.
                    setRecyclerView();

                }));

    }

    /**
     * Example: templates (name "A", type "x") and (name "A", type "y") give the key "A" a two-item
     * list, in load order.
     */
    private void setDataInHashMap(Template t) {

        if (hashMap.containsKey(t.getName())) {
            hashMap.get(t.getName()).add(t);
        } else {
            List<Template> list = new ArrayList<>();
            list.add(t);
            hashMap.put(t.getName(), list);
        }
    }

    private void setSearchView() {
        binding.searchView.setQueryHint("Search...");
        binding.searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                // Every keystroke refilters; returning false leaves the SearchView's default
                // handling in place.
                filterByTag(s);
                return false;
            }
        });
    }

    private void filterByTag(String s) {
        // Clearing the query restores the name list and resets the flag, so taps open the details
        // screen again.
        if (s.isEmpty()) {
            filterFlag = false;
            filterByText = "";
            notifyAdapter(templateArrayList,false);

        } else {
            filterFlag = true;
            filterByText = s;
            // A new list per query instead of clearing, so the adapter's current list is replaced
            // through setData, not mutated in place.
            tempArrayList = new ArrayList<>();
            for (Template template :
                    allList) {
                // Searches allList, so results are individual templates rather than name groups.
                if (filterByAll(template)) {
                    tempArrayList.add(template);
                }
            }
            notifyAdapter(tempArrayList,filterFlag);
        }
    }

    public void notifyAdapter(List<Template> list,boolean isFilterFlag) {
        // Before the load finishes there is no adapter, and the query is dropped.
        if (adapter != null) {
            adapter.setData(list,isFilterFlag);
            adapter.notifyDataSetChanged();
        }
    }

    private boolean filterByAll(Template t) {
        // Case-insensitive substring test on the type: the query "SIGN" matches type
        // "Resignation".
        if (t.getType().toLowerCase().contains(filterByText.toLowerCase()))
            return true;
        else return false;
    }

    private void setRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setHasFixedSize(true);

        // Passing true makes rows show names with initial-letter headers and the image view.
        adapter = new LetterTemplateAdapter(TemplateActivity.this, templateArrayList, true, this);
        binding.recyclerView.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        // filterFlag is static, so it is cleared here so that the next screen does not start in
        // search mode.
        filterFlag = false;
        super.onBackPressed();
    }

    @Override
    public void onLetterClick(Template template) {
        // Unfiltered rows are name entries, so the whole group for that name is passed on.
        if (!filterFlag) {
            Intent intent = new Intent(TemplateActivity.this, TemplateDetailsActivity.class);
            intent.putParcelableArrayListExtra("TemplateList", (ArrayList<? extends Parcelable>) hashMap.get(template.getName()));
            intent.putExtra("data", template.getName());
            activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    setResult(result.getData());
                }

            });
        } else {
            // Filtered rows are real templates with a path, so the editor opens directly.
            Intent intent = new Intent(TemplateActivity.this, TemplateEditorActivity.class);
            intent.putExtra("HTMLPATH", template.getPath());
            intent.putExtra("ISFROMTEMPL", true);
            activityLauncher.launch(intent, result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    setResult(result.getData());
                }

            });
        }
    }

    /**
     * A true "boolean" extra from a child screen closes this screen as well.
     */
    private void setResult(Intent data) {
        boolean b = data.getBooleanExtra("boolean", false);
        if (b) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            // Cancels a load still in progress so it cannot touch views after the activity is
            // gone.
            disposable.dispose();
        }
        super.onDestroy();
    }
}
