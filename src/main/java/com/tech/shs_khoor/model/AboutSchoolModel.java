/*
 * Declares an empty model class that holds no fields and no methods.
 */
package com.tech.shs_khoor.model;

public class AboutSchoolModel {

}
