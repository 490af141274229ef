package com.easemob.exceptions;

/**
 * Stands in for the Easemob chat SDK: a failed chat call with its error code (e.g. -1015 the user
 * already exists).
 */
public class EaseMobException extends Exception {

	private final int errorCode;

	public EaseMobException(int errorCode, String message) {
		super(message);
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
