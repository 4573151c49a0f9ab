// Stand-in for the Facebook Audience Network ad SDK, which can't be had here; called members only.
package com.facebook.ads;

/**
 * Declares no members; the SDK's Ad declares loading and destroying.
 */
public interface Ad {}
