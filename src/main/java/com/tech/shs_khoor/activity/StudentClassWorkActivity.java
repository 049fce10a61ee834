/*
 * Shows the chosen child's classwork as a list, with a bottom panel that slides up to show one
 * item's description. onCreate binds the views and sets up the toolbar, then asks CommanAsynkTask
 * for the list using the child id from preferences. getResponse takes the reply, stores it in
 * studentClassworkList, and builds a fresh adapter or shows the no-data text. The adapter reports
 * taps to onItemClick by position, which reads the same list, fills the panel, makes the first
 * link clickable and toggles the panel; isUp is shared by item taps and the close button.
 */
package com.tech.shs_khoor.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.StudentClassworkAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.interfaces.ClickListenerInterface;
import com.tech.shs_khoor.model.StudentClassworkModule;
import com.tech.shs_khoor.model.StudentFeesModule;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

public class StudentClassWorkActivity extends AppCompatActivity implements ApiResponse,ClickListenerInterface{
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
	 * True while the panel is slid up; flipped by every item tap and cleared by the close button.
	 */
	boolean isUp=false;
	/**
	 * Replaced by the server list on success. onItemClick indexes it with adapter positions, so it
	 * has to be the list the adapter was given.
	 */
	ArrayList<StudentClassworkModule.Data.StudentClassWork> studentClassworkList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_student_class_work);
		ButterKnife.bind(this);
		prefs=new SharePreferenceClass(this);
		studentClassworkList=new ArrayList<>();
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle("Classwork List");
	getStudentClasswork();
	}
	private void getStudentClasswork() {
		// Offline, only a toast shows and no request is made; nothing on this screen retries.
		if (ConnectionDetector.isConnectingToInternet(StudentClassWorkActivity.this)) {
			CommanAsynkTask commanAsynkTask = new CommanAsynkTask(StudentClassWorkActivity.this);
			commanAsynkTask.getStudentClassWork(prefs.getChildId(),"classwork");
		}
		else
		{
			Toast.makeText(StudentClassWorkActivity.this,"No Internet Connection",Toast.LENGTH_SHORT).show();
		}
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
	public void getResponse(Object response, Object REQUESTCODE) {
		// The cast assumes each reply to this screen is a StudentClassworkModule; REQUESTCODE is
		// not checked.
		StudentClassworkModule studentClassworkModule=(StudentClassworkModule)response;
		// Only the code "1", in any letter case, counts as success. Any other code shows the
		// server's message and leaves the list and views as they were.
		if (studentClassworkModule.getResponse().equalsIgnoreCase("1"))
		{
			studentClassworkList =studentClassworkModule.getData().getClassworklist();
			// A new adapter is built for each non-empty reply, with this activity as its click
			// listener.
			if (studentClassworkList.size() !=0) {
				LinearLayoutManager miLinearLayoutManager = new LinearLayoutManager(StudentClassWorkActivity.this);
				recyclerviewCommon.setLayoutManager(miLinearLayoutManager);
				recyclerviewCommon.setItemAnimator(new DefaultItemAnimator());
				StudentClassworkAdapter studentClassworkAdapter = new StudentClassworkAdapter(StudentClassWorkActivity.this, studentClassworkList,this);
				recyclerviewCommon.setAdapter(studentClassworkAdapter);
				tvNodata.setVisibility(View.GONE);
				recyclerviewCommon.setVisibility(View.VISIBLE);
			} else {
				tvNodata.setVisibility(View.VISIBLE);
				recyclerviewCommon.setVisibility(View.GONE);
			}
		}
		else
		{
     Toast.makeText(StudentClassWorkActivity.this,studentClassworkModule.getMsg() ,Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void onItemClick(int position) {
		tvDescription.setText(Html.fromHtml(studentClassworkList.get(position).getDescription()));
		tvTitle.setText("Classwork");
		// An item without a link leaves no link from the previous item behind.
		tvDescription.setOnClickListener(null);
		try{
			if (studentClassworkList.get(position).getDescription().contains("http") ||studentClassworkList.get(position).getDescription().contains("www") ) {
				// A link without http is split at www and opened as http://www...
				final String start = studentClassworkList.get(position).getDescription().contains("http") ? "http" : "www";
				String[] parts = studentClassworkList.get(position).getDescription().split(start);
				String without = parts[0];
				String[] partsWithHttp = parts[1].split(" ");
				final String withhttp = partsWithHttp[0];

				tvDescription.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_VIEW);
						intent.setData(Uri.parse((start.equals("http") ? "http" : "http://www")+withhttp));
						startActivity(intent);
					}
				});
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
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
		// The toggle follows isUp, not which item was tapped, so tapping any item while the panel
		// is up hides it.
		if (isUp)
		{
			slideDown(layoutBottom);
		}
		else
		{
			slideUp(layoutBottom);
		}
		isUp=!isUp;
	}

	@Override
	public void onItemClickReply(int position) {

	}
	/**
	 * Animates from one view height below into place over 500 ms and keeps the end position.
	 * Before layout getHeight is 0, so the panel then appears without moving.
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
		// Fill-after keeps the panel drawn one height lower once the 500 ms end, while its layout
		// bounds stay where they were.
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
