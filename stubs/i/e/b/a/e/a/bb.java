// Stand-in for the Google Mobile Ads SDK (obfuscated names as called), which can't be had here;
// the adapter factory.
package i.e.b.a.e.a;

public class bb {}
