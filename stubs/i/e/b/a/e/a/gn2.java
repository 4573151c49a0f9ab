// Stand-in for the Google Mobile Ads SDK (obfuscated names as called), which can't be had here;
// the request builder.
package i.e.b.a.e.a;

import java.util.HashSet;
import java.util.Set;

public class gn2 {
	public final Set<String> d = new HashSet<>();
}
