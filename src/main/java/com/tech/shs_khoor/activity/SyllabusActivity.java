package com.tech.shs_khoor.activity;

import com.tech.shs_khoor.util.CommanAsynkTask;

/**
 * Lists the syllabus files for the child id stored in preferences, as StudyMaterialActivity lists
 * study material.
 */
public class SyllabusActivity extends StudyMaterialActivity {

    @Override
    protected String getListTitle() {
        return "Syllabus List";
    }

    @Override
    protected void requestList(CommanAsynkTask task) {
        task.getSyllabus(prefs.getChildId(), "syllabus");
    }
}
