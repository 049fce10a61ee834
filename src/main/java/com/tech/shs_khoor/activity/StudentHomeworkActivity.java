/*
 * Shows the chosen child's homework as a searchable list, with a bottom panel that slides up to
 * show one item's description. onCreate wires the RecyclerView to one empty adapter before sending
 * the request through CommanAsynkTask, so the search box always has an adapter to filter.
 * getResponse hands a non-empty downloaded list to that adapter and switches between the list and
 * the no-data text. Taps come back to onItemClick by position and read homeworkList. isUp is
 * shared by item taps and the close button to track the panel.
 */
package com.tech.shs_khoor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.StudentHomeworkAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.interfaces.ClickListenerInterface;
import com.tech.shs_khoor.model.StudentHomeworkModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

/**
 * Works like the classwork screen, but one adapter is created in onCreate and filled later through
 * setHomeworkList.
 */
public class StudentHomeworkActivity extends AppCompatActivity implements ApiResponse,ClickListenerInterface {
	@BindView(R.id.recyclerviewCommon)
	RecyclerView recyclerviewCommon;
	@BindView(R.id.tvNodata)
	TextView tvNodata;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.tvDescription)
	TextView tvDescription;
	SharePreferenceClass prefs;
	@BindView(R.id.ivclose)
	ImageView ivclose;
	@BindView(R.id.layoutBottom)
	View layoutBottom;
	/**
	 * Null until the options menu is created.
	 */
	SearchView searchView;
	/**
	 * One instance for the screen's whole life; replies refill it and the search box filters it.
	 */
	StudentHomeworkAdapter adapter;
	/**
	 * True while the panel is up; flipped by each item tap that has a description, and cleared by
	 * close.
	 */
	boolean isUp=false;
	ArrayList<StudentHomeworkModel.Data.HomeworkData> homeworkList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_homework);
		ButterKnife.bind(this);
		prefs=new SharePreferenceClass(this);
		homeworkList=new ArrayList<>();
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Homework List");
		LinearLayoutManager miLinearLayoutManager = new LinearLayoutManager(StudentHomeworkActivity.this);
		recyclerviewCommon.setLayoutManager(miLinearLayoutManager);
		recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
		// Set before any data arrives, so onCreateOptionsMenu and the filter never see a missing
		// adapter.
		adapter = new StudentHomeworkAdapter();
		recyclerviewCommon.setAdapter(adapter);
		getStudentHomework();
	}
	private void getStudentHomework() {

		// Offline, only a toast shows and no request is sent.
		if (ConnectionDetector.isConnectingToInternet(StudentHomeworkActivity.this)) {
			CommanAsynkTask commanAsynkTask = new CommanAsynkTask(StudentHomeworkActivity.this);
			commanAsynkTask.getStudentHomework(prefs.getChildId(),"homework");
		}
		else
		{
			Toast.makeText(StudentHomeworkActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
		}
	}
	@Override
	public void getResponse(Object response, Object REQUESTCODE) {

		// The cast assumes each reply here is a StudentHomeworkModel; REQUESTCODE is ignored.
		StudentHomeworkModel studentHomeworkModel =(StudentHomeworkModel) response;
		// Success is the code "1", in any case. Otherwise the server's message is toasted and the
		// adapter is left as it was.
		if (studentHomeworkModel.getResponse().equalsIgnoreCase("1"))
		{
			homeworkList = studentHomeworkModel.getData().getHomeworklist();
			// An empty list does not clear the adapter. Its old rows stay, but the RecyclerView is
			// hidden behind the no-data text.
			if (homeworkList.size() !=0) {
				 adapter.setHomeworkList(StudentHomeworkActivity.this, homeworkList,this);
				tvNodata.setVisibility(View.GONE);
				recyclerviewCommon.setVisibility(View.VISIBLE);
			} else {
				tvNodata.setVisibility(View.VISIBLE);
				recyclerviewCommon.setVisibility(View.GONE);
			}
		}
		else
		{

			Toast.makeText(StudentHomeworkActivity.this,studentHomeworkModel.getMsg() ,Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The search action filters the list by subject or submission date as the user types.
		getMenuInflater().inflate(R.menu.menu_search, menu);
		// menu_search must give action_search a SearchView action view, or the listener call below
		// fails.
		searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				adapter.getFilter().filter(query);
				// Returning false leaves the SearchView's default submit handling in place.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// Filters on each keystroke, including the empty text left when the box is
				// cleared.
				adapter.getFilter().filter(newText);
				return false;
			}
		});
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id	= item.getItemId();
		switch (id) {
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);

	}

	@Override
	public void onItemClick(int position) {
		// A null description only shows a toast; the panel and isUp are left alone.
		if (homeworkList.get(position).getDescription() !=null) {
			tvDescription.setText(Html.fromHtml(homeworkList.get(position).getDescription()));
			// An item without a link leaves no link from the previous item behind.
			tvDescription.setOnClickListener(null);
			try {
				if (homeworkList.get(position).getDescription().contains("http") || homeworkList.get(position).getDescription().contains("www")) {

					// A link without http is split at www and opened as http://www...
					final String start = homeworkList.get(position).getDescription().contains("http") ? "http" : "www";
					String[] parts = homeworkList.get(position).getDescription().split(start);
					String[] partsWithHttp = parts[1].split(" ");
					final String withhttp = partsWithHttp[0];

					tvDescription.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.setData(Uri.parse((start.equals("http") ? "http" : "http://www") + withhttp));
							startActivity(intent);
						}
					});
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			tvTitle.setText("Homework");
			// Close slides the panel down only while it is up. The view stays VISIBLE.
			ivclose.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isUp) {
						slideDown(layoutBottom);
						isUp=false;
					}
				}
			});
			// Which way the panel moves depends only on isUp, so a second tap on any item hides it
			// again.
			if (isUp) {
				slideDown(layoutBottom);
			} else {
				slideUp(layoutBottom);
			}
			isUp=!isUp;
		}
		else
		{
			Toast.makeText(StudentHomeworkActivity.this,"No data found" ,Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onItemClickReply(int position) {

	}
	/**
	 * Slides in from one view height below over 500 ms and holds there. With zero height before
	 * layout, it simply appears.
	 */
	public void slideUp(View view){
		view.setVisibility(View.VISIBLE);
		TranslateAnimation animate = new TranslateAnimation(
				0,
				0,
				view.getHeight(),
				0);
		animate.setDuration(500);
		animate.setFillAfter(true);
		view.startAnimation(animate);
	}

	// slide the view from its current position to below itself
	public void slideDown(View view){
		// Once the 500 ms end, fill-after leaves the panel drawn one height lower, but its layout
		// position does not change.
		TranslateAnimation animate = new TranslateAnimation(
				0,
				0,
				0,
				view.getHeight());
		animate.setDuration(500);
		animate.setFillAfter(true);
		view.startAnimation(animate);
	}
}
