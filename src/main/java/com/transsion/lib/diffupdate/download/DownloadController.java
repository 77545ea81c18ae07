/*
 * Minimal handle for starting or cancelling a download.
 */
package com.transsion.lib.diffupdate.download;

public interface DownloadController {

  void start();
  void cancel();

}
