/*
 * Constant ad placement and unit identifiers, kept in one class so that callers refer to them by
 * field name.
 */
package app.ads;

/** Ad placement and unit ids. Placeholders: the real ids are not part of this tree. */
public class AppConstants {
	public static final String nativeAdPlacementId = "placement-commentary";
	public static final String facebookPlacementId = "placement-match-info";
	public static final String nativeAdUnitId = "unit-match-info";
}
