/*
 * Empty interface with no methods; it declares a type only.
 */
package com.tech.shs_khoor.interfaces;

public interface DownloadImage {
}
