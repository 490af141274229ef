package com.igexin.sdk;

/**
 * Stands in for the Getui push SDK's tag: a name the push server can address a group of clients by.
 */
public class Tag {

	private String name;

	public void setName(String name) {
		this.name = name;
	}

	String getName() {
		return name;
	}
}
