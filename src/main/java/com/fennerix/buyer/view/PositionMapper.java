/*
 * Single-method contract that turns one integer position into another.
 */
package com.fennerix.buyer.view;

public interface PositionMapper {

	public int mapPosition(int position);

}
