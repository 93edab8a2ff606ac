/*
 * Three download outcomes: succeeded, failed or still in progress.
 */
package com.app.dream11.pdfviewer;

public enum PDFStatus{
  DOWNLOAD_SUCCESS,DOWNLOAD_FAILED,DOWNLOAD_IN_PROGRESS
}
