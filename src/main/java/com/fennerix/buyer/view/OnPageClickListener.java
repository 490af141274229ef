/*
 * Callback that receives the index of the page that was clicked.
 */
package com.fennerix.buyer.view;

public interface OnPageClickListener {
  
  public void onPageClick(int index);
}
