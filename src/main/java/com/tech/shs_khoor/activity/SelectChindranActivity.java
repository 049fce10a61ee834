/*
 * Lists the children linked to the logged-in user. onCreate binds views and requests child details
 * for the stored user id; getResponse replaces childranList with the returned parent_childs list
 * and shows it through SelectChindranAdapter, or shows the empty-state text when the list is
 * empty.
 */
package com.tech.shs_khoor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tech.shs_khoor.R;
import com.tech.shs_khoor.adapter.SelectChindranAdapter;
import com.tech.shs_khoor.interfaces.ApiResponse;
import com.tech.shs_khoor.model.StudentDetailModel;
import com.tech.shs_khoor.model.StudyMaterialModel;
import com.tech.shs_khoor.util.CommanAsynkTask;
import com.tech.shs_khoor.util.ConnectionDetector;
import com.tech.shs_khoor.util.SharePreferenceClass;

import java.util.ArrayList;

public class SelectChindranActivity extends AppCompatActivity implements ApiResponse{


    @BindView(R.id.recylerviewChindran)
    RecyclerView recylerviewChindran;
    @BindView(R.id.tvNodata)
    TextView tvNodata;
    SharePreferenceClass pref;

    ArrayList<StudentDetailModel.ChildDetail> childranList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_chindran);
        ButterKnife.bind(this);
        pref=new SharePreferenceClass(this);
        childranList=new ArrayList<>();

        getChildDetail();

    }
    private void getChildDetail() {

        if (ConnectionDetector.isConnectingToInternet(this)) {
            // The user id from preferences is converted to a string for the request; the tag
            // "other" is ignored by getResponse.
            new CommanAsynkTask(SelectChindranActivity.this).getChildDetail(String.valueOf(pref.getUserId()), "other");
        } else {
            // Offline, no request is made and only a toast appears.
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void getResponse(Object response, Object tag) {
        // Every callback is cast to StudentDetailModel, whatever its tag.
        StudentDetailModel model = (StudentDetailModel) response;
        // A response code of "1" in any letter case means success; otherwise the server's message
        // is shown in a toast and the views are left unchanged.
        if (model.getResponse().equalsIgnoreCase("1")) {

            childranList = model.getParent_childs();

            // Exactly one of the list and tvNodata is visible afterward: two children show the
            // list, zero show the empty-state text.
            if (childranList.size() != 0) {

                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                recylerviewChindran.setLayoutManager(linearLayoutManager);
                recylerviewChindran.setItemAnimator(new DefaultItemAnimator());
                SelectChindranAdapter selectChindranAdapter = new SelectChindranAdapter(this,childranList);
                recylerviewChindran.setAdapter(selectChindranAdapter);
                recylerviewChindran.setVisibility(View.VISIBLE);
                tvNodata.setVisibility(View.GONE);

            } else {
                recylerviewChindran.setVisibility(View.GONE);
                tvNodata.setVisibility(View.VISIBLE);
            }

        } else {
            Toast.makeText(this, model.getMsg(), Toast.LENGTH_SHORT).show();
        }

    }
}
