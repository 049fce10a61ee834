/*
 * Callback that receives a response body along with a tag naming which request it answers.
 */
package com.tech.shs_khoor.interfaces;

public interface ApiResponse {
    public void getResponse(Object response, Object tag);
}
