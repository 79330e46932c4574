package com.zenroro.clectric.wp.model;

import java.io.Serializable;

/**
 * One picture of an online category, named as the server's list names it.
 */
public class ImageItem implements Serializable {
	/**
	 * Kept fixed, as ImageItem lists travel serialized in intent extras.
	 */
	private static final long serialVersionUID = 1L;
	private final String name;

	public ImageItem(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
