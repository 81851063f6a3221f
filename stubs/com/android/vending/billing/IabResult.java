/* Stand-in for the in-app billing helper's IabResult (a store's billing service can't be had here). */
package com.android.vending.billing;

public class IabResult {
	static final int OK = 0;
	static final int NOT_PAID = 1;

	private final int response;
	private final String message;

	IabResult(int response, String message) {
		this.response = response;
		this.message = message;
	}

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return response == OK;
	}

	public boolean isFailure() {
		return !isSuccess();
	}

	@Override
	public String toString() {
		return "IabResult: " + message + " (response " + response + ")";
	}
}
