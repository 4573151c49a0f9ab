// Stand-in for the Facebook Audience Network ad SDK, which can't be had here; called members only.
package com.facebook.ads;

/**
 * Carries only a message; the SDK's AdError also has an error code.
 */
public class AdError {
	private final String message;

	public AdError(String message) { this.message = message; }

	public String getErrorMessage() { return message; }
}
