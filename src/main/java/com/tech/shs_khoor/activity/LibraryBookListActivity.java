/*
 * Lists library books for the selected child and lets the user filter them from a search box in
 * the toolbar. onCreate sets up a vertical list with one empty LibraryBookAdapter before any data
 * arrives. getLibraryBookList then requests the books for the child id in preferences under the
 * tag "library". getResponse hands the reply's books to that same adapter, and the search listener
 * in onCreateOptionsMenu passes each query to the adapter's filter, so both paths act on the one
 * adapter field.
 */
package com.tech.shs_khoor.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.LibraryBookAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.LibraryBookModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

public class LibraryBookListActivity extends AppCompatActivity implements ApiResponse {

    @BindView(R.id.recyclerviewCommon)
    RecyclerView recyclerviewCommon;
    ArrayList<LibraryBookModel.Data> bookList;
    SharePreferenceClass prefs;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    /**
     * Created once in onCreate and kept for the life of the activity; getResponse and the search
     * listener both use it.
     */
    LibraryBookAdapter adapter;
    /**
     * Taken from the menu's action view once the menu is inflated; null before that.
     */
    SearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library_book_list);
        ButterKnife.bind(this);
        prefs = new SharePreferenceClass(this);
        bookList = new ArrayList<>();
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Library Book List");
        LinearLayoutManager layoutManager = new LinearLayoutManager(LibraryBookListActivity.this);
        recyclerviewCommon.setLayoutManager(layoutManager);
        recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
        // Set empty up front, so the list already has an adapter before the reply arrives.
        adapter=new LibraryBookAdapter();
        recyclerviewCommon.setAdapter(adapter);
        getLibraryBookList();
    }

    private void getLibraryBookList() {
        if(ConnectionDetector.isConnectingToInternet(LibraryBookListActivity.this)){
            // The child id from preferences selects whose books are listed.
            new CommanAsynkTask(LibraryBookListActivity.this).getLibraryBookList(prefs.getChildId(), "library");
        }else{
            Toast.makeText(LibraryBookListActivity.this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getResponse(Object result, Object requestType) {
        // The cast assumes the reply comes from the only request this screen starts.
        LibraryBookModel model = (LibraryBookModel) result;
        if(model.getResponse().equalsIgnoreCase("1")) {
            bookList=model.getData();
            if (bookList.size() != 0) {

                // Data goes into the existing adapter through setBookList, not through a new
                // adapter.
                adapter.setBookList(LibraryBookListActivity.this,bookList);
                tvNodata.setVisibility(View.GONE);
                recyclerviewCommon.setVisibility(View.VISIBLE);
            } else {
                // With no books, only the no-data text shows.
                tvNodata.setVisibility(View.VISIBLE);
                recyclerviewCommon.setVisibility(View.GONE);
            }
        }
        else {
            Toast.makeText(LibraryBookListActivity.this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search action filters the list by title as the user types.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        // The action_search item's action view must be a SearchView, or this cast fails.
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Filtering runs on submit as well as on each text change, so submitting applies
                // the same text again.
                adapter.getFilter().filter(query);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                adapter.getFilter().filter(newText);
                return false;
            }
        });
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

}
