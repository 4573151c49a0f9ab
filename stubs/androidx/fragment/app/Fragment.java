package androidx.fragment.app;

/**
 * Stand-in for androidx.fragment's Fragment, which is served only as an AAR needing further AARs
 * and their generated R classes. The platform Fragment does the real work.
 */
public class Fragment extends android.app.Fragment {}
