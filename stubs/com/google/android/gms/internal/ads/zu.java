// Stand-in for the ads SDK's flag: its default or the system property of its name.
package com.google.android.gms.internal.ads;

public final class zu<T> {

	final String name;
	final T value;

	zu(String name, T value) {
		this.name = name;
		this.value = value;
	}

	public T e() {
		String s = System.getProperty(name);
		return s == null ? value : (T) (value instanceof Boolean ? (Object) Boolean.valueOf(s) : s);
	}
}
