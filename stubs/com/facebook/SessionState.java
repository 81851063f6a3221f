/* Stand-in for the Facebook SDK's SessionState (sign-in service that can't be had here). */
package com.facebook;

public enum SessionState {
	OPENED, CLOSED_LOGIN_FAILED
}
